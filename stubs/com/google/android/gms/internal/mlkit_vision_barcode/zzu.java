// Stand-in for an outside parcel.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.graphics.Point;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Empty base here; the library one is Parcelable.
 */
public class zzu extends AbstractSafeParcelable {
  public int zza;
  public String zzb, zzc;
  public int zzd;
  public Point[] zze;
  public zzn zzf;
  public zzq zzg;
  public zzr zzh;
  public zzt zzi;
  public zzs zzj;
  public zzo zzk;
  public zzk zzl;
  public zzl zzm;
  public zzm zzn;
  public byte[] zzo;
}
