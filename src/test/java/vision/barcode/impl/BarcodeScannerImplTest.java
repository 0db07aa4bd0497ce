/*
 * Drives BarcodeScannerImpl with a fake backend and checks its three outputs per call: the result
 * or the rethrown failure, a metrics record, and events on the zztx publisher. The per-call event
 * goes to the publisher at once, while the aggregated one is sent from BackgroundExecutor. For
 * that reason events() queues a marker task behind the aggregated event before reading. The static
 * firstRun flag is shared across scanners and reset before each test.
 */
package vision.barcode.impl;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_vision_barcode.*;

import common.BackgroundExecutor;
import common.MlKitContext;
import errors.MlKitException;
import image.InputImage;
import model.Barcode;
import options.BarcodeScannerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerImplTest {

  private final zztx publisher = new zztx();
  private final InputImage image = new InputImage(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));

  @Before
  public void resetFirstRun() {
    BarcodeScannerImpl.firstRun = true;
  }

  /** A scanner whose backend takes 120 ms, then throws the failure or returns the barcodes. */
  private BarcodeScannerImpl scanner(int formats, MlKitException failure, int... formatAndType) {
    BarcodeBackend backend = new BarcodeBackend() {
      @Override
      public ArrayList detect(InputImage mlImage) throws MlKitException {
        // Under Robolectric this sleep advances the fake clock, so each call measures exactly 120
        // ms.
        SystemClock.sleep(120);
        if (failure != null) {
          throw failure;
        }
        ArrayList barcodes = new ArrayList();
        // formatAndType holds pairs, a format code and then a value type, one barcode per pair.
        for (int i = 0; i < formatAndType.length; i += 2) {
          zzu parcel = new zzu();
          parcel.zza = formatAndType[i];
          parcel.zzd = formatAndType[i + 1];
          barcodes.add(new Barcode(new BarcodeParcelWrapper(parcel, 1)));
        }
        return barcodes;
      }

      @Override
      public boolean isOperational() {
        return true;
      }

      @Override
      public void close() {}
    };
    return new BarcodeScannerImpl(new MlKitContext(RuntimeEnvironment.getApplication()),
        new BarcodeScannerOptions(formats), backend, publisher);
  }

  /** The events, once the background executor has sent the aggregated ones. */
  private List<String> events() throws InterruptedException {
    CountDownLatch sent = new CountDownLatch(1);
    // The executor runs tasks one at a time in order, so once this countdown runs, every
    // aggregated event queued earlier has been sent.
    BackgroundExecutor.INSTANCE.execute(sent::countDown);
    assertTrue(sent.await(5, TimeUnit.SECONDS));
    return publisher.events;
  }

  /** The last metrics record as event id, status code and its end less its start. */
  private static List<Long> metrics(BarcodeScannerImpl scanner) {
    long[] record = scanner.metricsLogger.records.get(scanner.metricsLogger.records.size() - 1);
    return List.of(record[0], record[1], record[3] - record[2]);
  }

  @Test
  public void refusesMissingImageOrBitmapBeforeLogging() throws Exception {
    BarcodeScannerImpl scanner = scanner(0, null);
    // A null image and an image with a null bitmap both fail with code 3, before any event or
    // metrics record is made.
    for (InputImage bad : new InputImage[] {null, new InputImage(null)}) {
      assertEquals(3, assertThrows(MlKitException.class, () -> scanner.process(bad)).errorCode);
    }
    assertEquals(List.of(), events());
    assertEquals(List.of(), scanner.metricsLogger.records);
  }

  @Test
  public void scansAndReportsEachCallThreeWays() throws Exception {
    // Mask 257 asks for CODE_128 and QR_CODE. The found pairs log as QR_CODE with TYPE_URL, and
    // format 0 or 8192 and type 99, which have no mapping, log as unknown.
    BarcodeScannerImpl scanner = scanner(1 | 256, null, 256, 8, 0, 99, 8192, 2);
    assertEquals(3, scanner.process(image).size());
    assertEquals(List.of(24301L, 0L, 120L), metrics(scanner));
    // Waiting here puts the first call's aggregated event before the second call's event.
    events();
    // With fromCache set, the record's event id becomes 24302 and the aggregated event reports
    // fromCache=true; firstRun is false after the first success.
    scanner.fromCache = true;
    scanner.process(image);
    assertEquals(List.of(24302L, 0L, 120L), metrics(scanner));

    String call = "ON_DEVICE_BARCODE_DETECT NO_ERROR 120ms formats=[FORMAT_QR_CODE, FORMAT_UNKNOWN,"
        + " FORMAT_UNKNOWN] types=[TYPE_URL, TYPE_UNKNOWN, TYPE_EMAIL] image=40x30 options=257"
        + " firstRun=%s";
    String aggregated = "AGGREGATED_ON_DEVICE_BARCODE_DETECTION [[FORMAT_QR_CODE, FORMAT_UNKNOWN,"
        + " FORMAT_UNKNOWN], [TYPE_URL, TYPE_UNKNOWN, TYPE_EMAIL], NO_ERROR, %s, [FORMAT_CODE_128,"
        + " FORMAT_QR_CODE]] calls=1 totalMs=120 fromCache=%s";
    assertEquals(List.of(String.format(call, true), String.format(aggregated, true, false),
        String.format(call, false), String.format(aggregated, false, true)), events());
  }

  @Test
  public void logsBackendFailureByCodeAndRethrowsIt() throws Exception {
    for (int code : new int[] {14, 13}) {
      MlKitException failure = new MlKitException("failed", code);
      BarcodeScannerImpl scanner = scanner(0, failure);
      assertSame(failure, assertThrows(MlKitException.class, () -> scanner.process(image)));
      // Code 14 logs as MODEL_NOT_DOWNLOADED and code 13 as UNKNOWN_ERROR; a failed call logs no
      // formats or types.
      zzpj status = code == 14 ? zzpj.MODEL_NOT_DOWNLOADED : zzpj.UNKNOWN_ERROR;
      assertEquals(List.of(24301L, (long) status.zza(), 120L), metrics(scanner));
      assertTrue(events().stream().anyMatch(event -> event.startsWith(
          "ON_DEVICE_BARCODE_DETECT " + status + " 120ms formats=[] types=[]")));
    }
    // Failed calls leave firstRun set.
    assertTrue(BarcodeScannerImpl.firstRun);
  }
}
