/*
 * Runs the real ZXing backend behind BarcodeScannerImpl under Robolectric over the image files
 * named in a system property. For each barcode it prints the format, type, raw text and box,
 * followed by every typed value that is set. Files are read with ImageIO and copied into an ARGB
 * Bitmap. A scan error prints its code and moves on to the next file.
 */
package example;

import android.graphics.Bitmap;

import com.google.android.gms.internal.mlkit_vision_barcode.zztx;

import common.MlKitContext;
import errors.MlKitException;
import image.InputImage;
import model.Barcode;
import options.BarcodeScannerOptions;
import vision.barcode.impl.BarcodeParcelWrapper;
import vision.barcode.impl.BarcodeScannerImpl;
import vision.barcode.impl.ZxingBarcodeBackend;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scans the image files named by -Dimages=a.png,b.png and prints each barcode found. */
@RunWith(RobolectricTestRunner.class)
public class ScanExample {

  @Test
  public void scan() throws IOException {
    // Mask 0 asks for every format.
    BarcodeScannerOptions options = new BarcodeScannerOptions(0);
    BarcodeScannerImpl scanner = new BarcodeScannerImpl(
        new MlKitContext(RuntimeEnvironment.getApplication()), options,
        new ZxingBarcodeBackend(options), new zztx());
    for (String path : System.getProperty("images", "").split(",")) {
      System.out.println(path + ":");
      try {
        // A file that ImageIO can't read as an image gives a null bitmap; the scanner refuses it
        // with code 3, and the catch prints that code.
        for (Object found : scanner.process(new InputImage(read(path)))) {
          BarcodeParcelWrapper barcode = ((Barcode) found).wrapper;
          System.out.println("  format " + barcode.getFormat() + ", type "
              + barcode.getValueType() + ", \"" + barcode.getRawValue() + "\", "
              + barcode.getBoundingBox());
          // Only the typed values the barcode carries are printed, since the getters give null for
          // absent content.
          for (Object value : new Object[] {barcode.getParsedData(), barcode.getDriverLicense(),
              barcode.getAddress(), barcode.getPhone(), barcode.getEmailAddress(),
              barcode.getLatLng(), barcode.getTimeRange(), barcode.getUrl(),
              barcode.getEmailInfo()}) {
            if (value != null) {
              System.out.println("    " + value);
            }
          }
        }
      } catch (MlKitException e) {
        System.out.println("  scan failed, code " + e.errorCode);
      }
    }
  }

  /** The file's pixels as a Bitmap, or null when the file is no image. */
  private static Bitmap read(String path) throws IOException {
    BufferedImage image = ImageIO.read(new File(path));
    if (image == null) {
      return null;
    }
    int width = image.getWidth();
    int height = image.getHeight();
    // getRGB returns packed ARGB ints row by row with stride width, the same layout createBitmap
    // takes.
    int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
  }
}
