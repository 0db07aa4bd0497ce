// Stand-in for the outside logging enum of event kinds.
package com.google.android.gms.internal.mlkit_vision_barcode;

public enum zzpk {
  ON_DEVICE_BARCODE_DETECT, AGGREGATED_ON_DEVICE_BARCODE_DETECTION
}
