/*
 * Builds the text of one detection event only when get is called. The text holds the call's
 * status, its time, the formats and types found, the image size, the scanner's format mask and the
 * shared first-run flag.
 */
package vision.barcode.impl;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpj;

import image.InputImage;

import java.util.function.Supplier;

/** The per-call detection event, as one line. */
record ResultSupplier(BarcodeScannerImpl scanner, long elapsedMs, zzpj status, zzcs formats,
    zzcs types, InputImage image) implements Supplier<String> {

  @Override
  public String get() {
    return status + " " + elapsedMs + "ms formats=" + formats.zzf() + " types=" + types.zzf()
        + " image=" + image.bitmap.getWidth() + "x" + image.bitmap.getHeight()
        + " options=" + scanner.options.formats + " firstRun=" + BarcodeScannerImpl.firstRun;
  }
}
