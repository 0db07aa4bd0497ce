package options;

/** What the scanner looks for: a mask of format codes, 0 for all formats. */
public class BarcodeScannerOptions {

  public final int formats;

  public BarcodeScannerOptions(int formats) {
    this.formats = formats;
  }
}
