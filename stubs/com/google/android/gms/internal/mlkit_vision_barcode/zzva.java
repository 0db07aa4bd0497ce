// Stand-in for an outside parcel.
package com.google.android.gms.internal.mlkit_vision_barcode;

public record zzva(zzve zza, String zzb, String zzc, zzux[] zzd, zzvc[] zze, zzvf[] zzf, String[] zzg) {}
