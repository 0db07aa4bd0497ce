// Stand-in for an outside parcel.
package com.google.android.gms.internal.mlkit_vision_barcode;

public record zzuz(zzuy zza, zzuy zzb, String zzc, String zzd, String zze, String zzf, String zzg) {}
