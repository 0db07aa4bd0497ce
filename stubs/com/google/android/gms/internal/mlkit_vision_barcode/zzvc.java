// Stand-in for an outside parcel.
package com.google.android.gms.internal.mlkit_vision_barcode;

public record zzvc(int zza, String zzb, String zzc, String zzd) {}
