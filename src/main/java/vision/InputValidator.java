package vision;

import errors.MlKitException;
import image.InputImage;

/** Refuses an image that can't be scanned. */
public class InputValidator {

  public void validate(InputImage image) throws MlKitException {
    if (image == null || image.bitmap == null) {
      throw new MlKitException("Invalid input image", 3);
    }
  }
}
