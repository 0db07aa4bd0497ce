// Stand-in for an outside parcel.
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzk {
  public String zza, zzb, zzc, zzd, zze;
  public zzj zzf, zzg;
}
