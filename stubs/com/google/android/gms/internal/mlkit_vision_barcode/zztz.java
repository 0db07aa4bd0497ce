// Stand-in for the outside metrics logger: keeps each record and prints it.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class zztz {
  /** Each record as {eventId, statusCode, startMs, endMs}. */
  public final List<long[]> records = new CopyOnWriteArrayList<>();

  public static zztz zza(Context context) {
    return new zztz();
  }

  public void zzc(int eventId, int statusCode, long startMs, long endMs) {
    long[] record = {eventId, statusCode, startMs, endMs};
    records.add(record);
    System.out.println("metrics " + Arrays.toString(record));
  }
}
