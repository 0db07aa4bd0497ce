/*
 * Runs barcode detection through a pluggable BarcodeBackend and records telemetry for each call.
 * process validates the image, calls detect under the instance lock, then logs the outcome before
 * returning the results or rethrowing the error. logResult maps each barcode's format and value
 * type to enum lists, publishes a per-call event, and hands an aggregated event to a background
 * executor. It also records start and end times through metricsLogger. The static firstRun flag is
 * shared by all instances.
 */
package vision.barcode.impl;

import common.BackgroundExecutor;
import common.MlKitContext;
import common.MlKitDetector;

import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzft;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpw;
import com.google.android.gms.internal.mlkit_vision_barcode.zztx;
import com.google.android.gms.internal.mlkit_vision_barcode.zztz;

import errors.MlKitException;
import options.BarcodeScannerOptions;
import model.Barcode;
import image.InputImage;
import vision.InputValidator;
import vision.ModelConfig;

import java.util.List;

public final class BarcodeScannerImpl extends MlKitDetector {

  public static final ModelConfig defaultConfig =
      ModelConfig.DEFAULT;

  public final BarcodeBackend backend;
  public final BarcodeScannerOptions options;
  public final zztx resultPublisher;
  public final InputValidator inputValidator = new InputValidator();
  public final zztz metricsLogger;
  /**
   * Chooses the metrics event id in logResult: 24302 when true, 24301 when false.
   */
  public boolean fromCache;
  // True until the first detection succeeds.
  public static boolean firstRun = true;

  public BarcodeScannerImpl(
      MlKitContext context,
      BarcodeScannerOptions options,
      BarcodeBackend backend,
      zztx resultPublisher) {
    // Fails fast with these messages when context or options is null.
    Preconditions.checkNotNull(context, "MlKitContext can not be null");
    Preconditions.checkNotNull(options, "BarcodeScannerOptions can not be null");
    this.options = options;
    this.backend = backend;
    this.resultPublisher = resultPublisher;
    this.metricsLogger = zztz.zza(context.getContext());
  }

  @Override
  public final List process(InputImage image)
      throws MlKitException {
    List results;
    // Holding the lock means one scanner never runs two detections or log sequences at the same
    // time.
    synchronized (this) {
      // The start time is taken before validation, so the logged latency covers validation as well
      // as detection.
      long startTime = SystemClock.elapsedRealtime();
      // This call sits outside the try, so if it throws, no logResult call is made.
      inputValidator.validate(image);
      try {
        results = this.backend.detect(image);
        this.logResult(zzpj.NO_ERROR, startTime, image, results);
        // Cleared only after logging, so the first successful call still reports firstRun as true.
        firstRun = false;
      } catch (MlKitException e) {
        // Error code 14 is logged as MODEL_NOT_DOWNLOADED and every other code as UNKNOWN_ERROR.
        // The null list leaves both enum lists empty.
        this.logResult(
            e.errorCode == 14
                ? zzpj.MODEL_NOT_DOWNLOADED
                : zzpj.UNKNOWN_ERROR,
            startTime,
            image,
            null);
        throw e;
      }
    }

    return results;
  }

  public final void logResult(
      zzpj status,
      long startTime,
      InputImage mlImage,
      List list) {

    zzcs formatList = new zzcs();
    zzcs typeList = new zzcs();
    if (list != null) {
      for (int i = 0; i < list.size(); i++) {
        Barcode barcode = (Barcode) list.get(i);
        int intValue = barcode.wrapper.getFormat();
        // Zero and values above 4096 are turned into -1 before lookup. For example, 0 becomes -1
        // and is then logged as FORMAT_UNKNOWN unless the formats map has an entry for -1.
        if (intValue > 4096) {
          intValue = -1;
        } else if (intValue == 0) {
          intValue = -1;
        }
        zzpv format =
                BarcodeMappings.formats.get(intValue);
        formatList.zzd(
            format == null
                ? zzpv.FORMAT_UNKNOWN
                : format);
        zzpw type =
                BarcodeMappings.types.get(barcode.wrapper.getValueType());
        typeList.zzd(
            type == null
                ? zzpw.TYPE_UNKNOWN
                : type);
      }
    }

    long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
    resultPublisher.zzf(
        new ResultSupplier(this,
            elapsedRealtime, status, formatList, typeList, mlImage),
        zzpk.ON_DEVICE_BARCODE_DETECT);

    zzft aggregatedBuilder =
        new zzft();
    aggregatedBuilder.zze(status);
    aggregatedBuilder.zzf(firstRun);
    aggregatedBuilder.zzg(BarcodeMappings.toLogOptions(this.options));
    aggregatedBuilder.zzc(formatList.zzf());
    aggregatedBuilder.zzd(typeList.zzf());
    Object aggregatedData = aggregatedBuilder.zzh();
    AggregatedResultTask task =
        new AggregatedResultTask(this);

    // The aggregated event is published off the calling thread; the lambda captures the already
    // built data and the elapsed time.
    BackgroundExecutor.INSTANCE.
            execute(() -> resultPublisher.zzh(
                zzpk.AGGREGATED_ON_DEVICE_BARCODE_DETECTION, aggregatedData, elapsedRealtime, task));

    long now = System.currentTimeMillis();
    // The start time is reconstructed as wall-clock now minus the elapsed duration. For example,
    // now 1,000,000 and elapsed 35 give a start of 999,965.
    metricsLogger.zzc(
        this.fromCache ? 24302 : 24301,
        status.zza(),
        now - elapsedRealtime,
        now);
  }
}
