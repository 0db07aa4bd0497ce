package vision.barcode.impl;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpj;

import image.InputImage;

import java.util.function.Supplier;

/** The per-call detection event, as one line. */
final class ResultSupplier implements Supplier<String> {

  private final BarcodeScannerImpl scanner;
  private final long elapsedMs;
  private final zzpj status;
  private final zzcs formats;
  private final zzcs types;
  private final InputImage image;

  ResultSupplier(BarcodeScannerImpl scanner, long elapsedMs, zzpj status, zzcs formats, zzcs types,
      InputImage image) {
    this.scanner = scanner;
    this.elapsedMs = elapsedMs;
    this.status = status;
    this.formats = formats;
    this.types = types;
    this.image = image;
  }

  @Override
  public String get() {
    return status + " " + elapsedMs + "ms formats=" + formats.zzf() + " types=" + types.zzf()
        + " image=" + image.bitmap.getWidth() + "x" + image.bitmap.getHeight()
        + " options=" + scanner.options.formats + " firstRun=" + BarcodeScannerImpl.firstRun;
  }
}
