// Stand-in for an outside parcel.
package com.google.android.gms.internal.mlkit_vision_barcode;

public record zzve(String zza, String zzb, String zzc, String zzd, String zze, String zzf, String zzg) {}
