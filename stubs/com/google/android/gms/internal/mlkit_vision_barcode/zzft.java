// Stand-in for the outside builder of the aggregated detection event.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.List;

public final class zzft {
  private Object formats, types, status, firstRun, options;

  public void zzc(Object formats) { this.formats = formats; }
  public void zzd(Object types) { this.types = types; }
  public void zze(Object status) { this.status = status; }
  public void zzf(boolean firstRun) { this.firstRun = firstRun; }
  public void zzg(Object options) { this.options = options; }

  public List<Object> zzh() {
    return List.of(formats, types, status, firstRun, options);
  }
}
