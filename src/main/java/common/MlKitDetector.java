package common;

import errors.MlKitException;
import image.InputImage;

import java.util.List;

/** A detector that finds things in an image. */
public abstract class MlKitDetector {

  public abstract List process(InputImage image) throws MlKitException;
}
