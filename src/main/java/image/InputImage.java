package image;

import android.graphics.Bitmap;

/** An image to scan. */
public class InputImage {

  public final Bitmap bitmap;

  public InputImage(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
