/*
 * Encodes real barcodes with ZXing's MultiFormatWriter, draws them into one Bitmap and scans it
 * through BarcodeScannerImpl with the ZXing backend. Each found barcode is compared as a sorted
 * line of format, value type, raw text and typed values. The tests cover the format mask, the
 * typed content for each kind of text the decoder parses, and the failure of a scan on a closed
 * backend.
 */
package vision.barcode.impl;

import static com.google.zxing.BarcodeFormat.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.internal.mlkit_vision_barcode.zztx;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import common.MlKitContext;
import errors.MlKitException;
import image.InputImage;
import model.*;
import options.BarcodeScannerOptions;
import parsed.ParsedData;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZxingBarcodeBackendTest {

  private final zztx publisher = new zztx();

  private BarcodeScannerImpl scanner(int formats) {
    BarcodeScannerOptions options = new BarcodeScannerOptions(formats);
    return new BarcodeScannerImpl(new MlKitContext(RuntimeEnvironment.getApplication()), options,
        new ZxingBarcodeBackend(options), publisher);
  }

  /** The codes side by side, black on white. */
  private static InputImage draw(BitMatrix... codes) {
    int width = Arrays.stream(codes).mapToInt(BitMatrix::getWidth).sum();
    // The image is as wide as all the codes together and as tall as the tallest.
    int height = Arrays.stream(codes).mapToInt(BitMatrix::getHeight).max().getAsInt();
    int[] pixels = new int[width * height];
    // The white fill keeps the space under a shorter code blank.
    Arrays.fill(pixels, Color.WHITE);
    int left = 0;
    for (BitMatrix code : codes) {
      for (int y = 0; y < code.getHeight(); y++) {
        for (int x = 0; x < code.getWidth(); x++) {
          // Each code is offset by the widths of the codes drawn before it.
          pixels[y * width + left + x] = code.get(x, y) ? Color.BLACK : Color.WHITE;
        }
      }
      left += code.getWidth();
    }
    return new InputImage(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
  }

  private static BitMatrix code(String text, BarcodeFormat format) throws Exception {
    // QR codes are square, 300 by 300; the others are 300 wide and 100 high.
    return new MultiFormatWriter().encode(text, format, 300, format == QR_CODE ? 300 : 100);
  }

  /** Each barcode's format, value type, raw value and typed values that are not null. */
  private static List<String> found(List barcodes) {
    List<String> found = new ArrayList<>();
    for (Object barcode : barcodes) {
      BarcodeParcelWrapper b = ((Barcode) barcode).wrapper;
      found.add(b.getFormat() + " " + b.getValueType() + " " + b.getRawValue()
          + BarcodeParcelWrapperTest.typed(b).stream().filter(Objects::nonNull).map(v -> " " + v)
              .collect(Collectors.joining()));
    }
    // Sorted, so the comparison does not depend on the order in which the multi-barcode reader
    // returns results.
    found.sort(null);
    return found;
  }

  @Test
  public void scansEveryBarcodeOfTheAskedFormats() throws Exception {
    String url = "https://example.com/a";
    InputImage image = draw(code(url, QR_CODE), code("ABC-123", CODE_128));
    String qr = "256 8 " + url + " StringPair[first=null, second=" + url + "]";
    // Mask 0 finds both codes: CODE_128 logs as format 1 with type 7, text, and the QR URL as
    // format 256, type 8, with its StringPair; mask 256 keeps only the QR.
    assertEquals(List.of("1 7 ABC-123", qr), found(scanner(0).process(image)));
    assertEquals(List.of(qr), found(scanner(256).process(image)));
  }

  @Test
  public void fillsTheTypedContentThatTheDecoderParses() throws Exception {
    String card = "BEGIN:VCARD\nFN:Ann\nORG:Acme\nTITLE:Boss\nTEL:555\nEMAIL:a@b.c\nURL:u\n"
        + "ADR:;;Main St;Town\nEND:VCARD";
    String event = "BEGIN:VEVENT\nSUMMARY:Meet\nDTSTART:20261216T100000Z\n"
        + "DTEND:20261216T110000Z\nLOCATION:Room\nEND:VEVENT";
    // Each case holds the encoded text, the expected value type and the one typed value that
    // should be set. Phone and email types stay 0, and the calendar start and end read back as
    // their UTC ISO-8601 text. The (String) null cast picks the seven-string ParsedData
    // constructor over the one ending in two names.
    Object[][] cases = {
        {"mailto:a@b.c?subject=Hi&body=Yo", 2, new EmailInfo(0, "a@b.c", "Hi", "Yo")},
        {"tel:555", 4, new Phone("555", 0)},
        {"smsto:555:Hi", 6, new StringPair("Hi", "555")},
        {"WIFI:S:home;T:WPA;P:pw;;", 9, new StringTriple("home", "pw", "WPA")},
        {"geo:1.5,2.5", 10, new LatLng(1.5, 2.5)},
        {event, 11, new ParsedData("Meet", null, "Room", null, null,
            new PersonName("2026-12-16T10:00:00Z", 0), new PersonName("2026-12-16T11:00:00Z", 0))},
        {card, 1, new ParsedData(new ParsedData("Ann", null, null, null, null, null, (String) null), "Acme",
            "Boss", List.of(new Phone("555", 0)), List.of(new EmailInfo(0, "a@b.c", null, null)),
            List.of("u"), List.of(new AddressItem(0, new String[] {"Main St", "Town"})))}};
    for (Object[] c : cases) {
      assertEquals(List.of("256 " + c[1] + " " + c[0] + " " + c[2]),
          found(scanner(256).process(draw(code((String) c[0], QR_CODE)))));
    }
  }

  @Test
  public void failsWithCode14OnceClosed() throws Exception {
    BarcodeScannerImpl scanner = scanner(0);
    // The backend is closed directly; the scanner passes its code 14 through unchanged.
    scanner.backend.close();
    assertFalse(scanner.backend.isOperational());
    InputImage image = draw(code("x", QR_CODE));
    assertEquals(14, assertThrows(MlKitException.class, () -> scanner.process(image)).errorCode);
  }
}
