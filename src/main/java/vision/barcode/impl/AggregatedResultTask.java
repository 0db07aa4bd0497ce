package vision.barcode.impl;

import java.util.List;
import java.util.function.BiFunction;

/** The aggregated detection event: the data, how many calls had it and their total time. */
record AggregatedResultTask(BarcodeScannerImpl scanner)
    implements BiFunction<Object, List<Long>, String> {

  @Override
  public String apply(Object data, List<Long> elapsedMs) {
    long total = elapsedMs.stream().mapToLong(Long::longValue).sum();
    return data + " calls=" + elapsedMs.size() + " totalMs=" + total
        + " fromCache=" + scanner.fromCache;
  }
}
