// Stand-in for an outside parcel.
package com.google.android.gms.internal.mlkit_vision_barcode;

public record zzvb(String zza, String zzb, String zzc, String zzd, String zze, String zzf, String zzg,
    String zzh, String zzi, String zzj, String zzk, String zzl, String zzm, String zzn) {}
