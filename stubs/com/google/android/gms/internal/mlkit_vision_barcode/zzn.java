// Stand-in for an outside parcel.
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzn {
  public int zza;
  public String zzb, zzc, zzd;
}
