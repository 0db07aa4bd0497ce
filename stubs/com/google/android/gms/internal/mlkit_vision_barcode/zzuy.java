// Stand-in for an outside parcel.
package com.google.android.gms.internal.mlkit_vision_barcode;

public record zzuy(int zza, int zzb, int zzc, int zzd, int zze, int zzf, String zzg, boolean zzh) {}
