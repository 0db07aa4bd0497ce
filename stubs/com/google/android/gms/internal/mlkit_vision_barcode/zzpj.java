// Stand-in for the outside logging enum of call outcomes.
package com.google.android.gms.internal.mlkit_vision_barcode;

public enum zzpj {
  NO_ERROR, UNKNOWN_ERROR, MODEL_NOT_DOWNLOADED;

  public int zza() {
    return ordinal();
  }
}
