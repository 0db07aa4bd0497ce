/*
 * Decodes the barcodes ZXing can find in an image's bitmap and turns each into a Barcode holding a
 * field-filled zzu parcel. The constructor turns the options' format mask into the decoder's
 * allowed formats once. Each detect call converts the bitmap to luminance, runs a multi-barcode
 * reader with those hints and passes each result through toParcel. toParcel copies the text,
 * corners and raw bytes and fills at most one typed block, the one matching the parsed result's
 * class. close only sets a flag, after which detect fails with code 14.
 */
package vision.barcode.impl;

import static com.google.zxing.BarcodeFormat.*;
import static com.google.zxing.client.result.ParsedResultType.*;

import android.graphics.Point;

import com.google.android.gms.internal.mlkit_vision_barcode.*;
import com.google.zxing.*;
import com.google.zxing.client.result.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import errors.MlKitException;
import image.InputImage;
import model.Barcode;
import options.BarcodeScannerOptions;

import java.util.*;
import java.util.function.Function;
import java.util.function.IntFunction;

/** The backend on the ZXing decoder: finds every barcode of the options' formats in the bitmap. */
public final class ZxingBarcodeBackend implements BarcodeBackend {

  /** The decoder's formats, the i-th for format code 1 << i. */
  private static final List<BarcodeFormat> FORMATS = List.of(CODE_128, CODE_39, CODE_93, CODABAR,
      DATA_MATRIX, EAN_13, EAN_8, ITF, QR_CODE, UPC_A, UPC_E, PDF_417, AZTEC);
  /** The decoder's result types, the i-th for value type i + 1; any other is 0, unknown. */
  private static final List<ParsedResultType> TYPES =
      List.of(ADDRESSBOOK, EMAIL_ADDRESS, ISBN, TEL, PRODUCT, SMS, TEXT, URI, WIFI, GEO, CALENDAR);

  /**
   * Filled once in the constructor and then only read by detect, which hands it to the decoder on
   * each call.
   */
  private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
  /**
   * Volatile, so a close on one thread is seen by detect on another; it is checked only on entry,
   * so a decode already under way still finishes.
   */
  private volatile boolean closed;

  public ZxingBarcodeBackend(BarcodeScannerOptions options) {
    List<BarcodeFormat> formats = new ArrayList<>();
    // Each mask bit maps through BarcodeMappings to the log format whose ordinal is one past the
    // bit index, so ordinal - 1 indexes FORMATS: mask 256 is bit 8, ordinal 9, FORMATS[8],
    // QR_CODE; mask 0 gives all thirteen.
    for (zzpv format : BarcodeMappings.toLogOptions(options)) {
      formats.add(FORMATS.get(format.ordinal() - 1));
    }
    hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
  }

  @Override
  public ArrayList detect(InputImage image) throws MlKitException {
    if (closed) {
      throw new MlKitException("The barcode backend is closed", 14);
    }
    int width = image.bitmap.getWidth();
    int height = image.bitmap.getHeight();
    // Pixels are copied row by row with stride width, the layout RGBLuminanceSource takes for a
    // width by height image.
    int[] pixels = new int[width * height];
    image.bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    // HybridBinarizer thresholds by local blocks, turning luminance into the black and white bits
    // the readers scan.
    BinaryBitmap binary =
        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    ArrayList barcodes = new ArrayList();
    try {
      // The multiple reader decodes one barcode, then searches the image regions around it again,
      // so several codes of the allowed formats come back in one array.
      for (Result result :
          new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary, hints)) {
        barcodes.add(new Barcode(new BarcodeParcelWrapper(toParcel(result), 1)));
      }
    } catch (NotFoundException e) {
      // No barcode in the image: the list stays empty.
    }
    return barcodes;
  }

  @Override
  public boolean isOperational() {
    return !closed;
  }

  @Override
  public void close() {
    closed = true;
  }

  private static zzu toParcel(Result result) {
    zzu parcel = new zzu();
    // Inverts the constructor's mapping: QR_CODE at index 8 gives 256, and CODE_128 at index 0
    // gives 1.
    parcel.zza = 1 << FORMATS.indexOf(result.getBarcodeFormat());
    // The raw value and the value the wrapper reads back as title both get the decoded text.
    parcel.zzb = result.getText();
    parcel.zzc = result.getText();
    ResultPoint[] points = result.getResultPoints();
    // ResultPoints are floats; each is rounded to the nearest pixel, and the wrapper builds the
    // bounding box from these corners.
    parcel.zze = new Point[points.length];
    for (int i = 0; i < points.length; i++) {
      parcel.zze[i] = new Point(Math.round(points[i].getX()), Math.round(points[i].getY()));
    }
    parcel.zzo = result.getRawBytes();
    ParsedResult parsed = ResultParser.parseResult(result);
    // A type missing from TYPES gives indexOf -1 and so 0, unknown; URI at index 7 gives 8, and
    // TEXT gives 7.
    parcel.zzd = TYPES.indexOf(parsed.getType()) + 1;
    if (parsed instanceof URIParsedResult uri) {
      parcel.zzj = new zzs();
      parcel.zzj.zza = uri.getTitle();
      parcel.zzj.zzb = uri.getURI();
    } else if (parsed instanceof EmailAddressParsedResult email) {
      // Only the first recipient is kept; no recipients leaves the address null.
      parcel.zzf = email(first(email.getTos()), email.getSubject(), email.getBody());
    } else if (parsed instanceof TelParsedResult tel) {
      // The phone type is left at 0.
      parcel.zzg = phone(tel.getNumber());
    } else if (parsed instanceof SMSParsedResult sms) {
      parcel.zzh = new zzr();
      parcel.zzh.zza = sms.getBody();
      // Keeps the body and the first of the SMS numbers.
      parcel.zzh.zzb = first(sms.getNumbers());
    } else if (parsed instanceof WifiParsedResult wifi) {
      parcel.zzi = new zzt();
      parcel.zzi.zza = wifi.getSsid();
      parcel.zzi.zzb = wifi.getPassword();
      parcel.zzi.zzc = wifi.getNetworkEncryption();
    } else if (parsed instanceof GeoParsedResult geo) {
      parcel.zzk = new zzo();
      parcel.zzk.zza = geo.getLatitude();
      parcel.zzk.zzb = geo.getLongitude();
    } else if (parsed instanceof CalendarParsedResult event) {
      parcel.zzl = new zzk();
      parcel.zzl.zza = event.getSummary();
      parcel.zzl.zzb = event.getDescription();
      parcel.zzl.zzc = event.getLocation();
      parcel.zzl.zzd = event.getOrganizer();
      // Start and end become ISO-8601 text in UTC; a missing end stays null.
      parcel.zzl.zzf = dateTime(event.getStart());
      parcel.zzl.zzg = dateTime(event.getEnd());
    } else if (parsed instanceof AddressBookParsedResult card) {
      parcel.zzm = new zzl();
      parcel.zzm.zza = new zzp();
      // Only the first formatted name is kept, with the pronunciation beside it.
      parcel.zzm.zza.zza = first(card.getNames());
      parcel.zzm.zza.zzb = card.getPronunciation();
      parcel.zzm.zzb = card.getOrg();
      parcel.zzm.zzc = card.getTitle();
      // each keeps a null list null and otherwise makes one parcel per phone, email or address
      // entry.
      parcel.zzm.zzd = each(card.getPhoneNumbers(), ZxingBarcodeBackend::phone, zzq[]::new);
      parcel.zzm.zze = each(card.getEmails(), address -> email(address, null, null), zzn[]::new);
      parcel.zzm.zzf = card.getURLs();
      parcel.zzm.zzg = each(card.getAddresses(), ZxingBarcodeBackend::address, zzi[]::new);
    }
    return parcel;
  }

  private static zzn email(String address, String subject, String body) {
    zzn email = new zzn();
    email.zzb = address;
    email.zzc = subject;
    email.zzd = body;
    return email;
  }

  private static zzq phone(String number) {
    zzq phone = new zzq();
    phone.zzb = number;
    return phone;
  }

  private static zzi address(String lines) {
    zzi address = new zzi();
    // String.split drops trailing empty strings, so an address ending in a newline gives no blank
    // last line.
    address.zzb = lines.split("\n");
    return address;
  }

  private static zzj dateTime(Date date) {
    if (date == null) {
      return null;
    }
    zzj dateTime = new zzj();
    dateTime.zzh = date.toInstant().toString();
    return dateTime;
  }

  private static String first(String[] values) {
    return values == null || values.length == 0 ? null : values[0];
  }

  private static <T> T[] each(String[] values, Function<String, T> make, IntFunction<T[]> array) {
    return values == null ? null : Arrays.stream(values).map(make).toArray(array);
  }
}
