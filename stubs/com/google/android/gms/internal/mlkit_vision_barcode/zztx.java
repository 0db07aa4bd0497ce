// Stand-in for the outside event publisher: keeps each event as a line of text and prints it.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public class zztx {
  public final List<String> events = new CopyOnWriteArrayList<>();
  private final Map<List<Object>, List<Long>> times = new HashMap<>();

  public synchronized void zzf(Supplier<?> event, zzpk type) {
    record(type, event.get());
  }

  public synchronized void zzh(
      zzpk type, Object data, long elapsedMs, BiFunction<Object, List<Long>, ?> task) {
    List<Long> dataTimes = times.computeIfAbsent(List.of(type, data), key -> new ArrayList<>());
    dataTimes.add(elapsedMs);
    record(type, task.apply(data, dataTimes));
  }

  private void record(zzpk type, Object event) {
    String line = type + " " + event;
    events.add(line);
    System.out.println(line);
  }
}
