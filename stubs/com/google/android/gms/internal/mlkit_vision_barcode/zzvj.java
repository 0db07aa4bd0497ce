// Stand-in for an outside parcel, read through methods that return its fields.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.graphics.Point;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Empty base here; the library one is Parcelable.
 */
public class zzvj extends AbstractSafeParcelable {
  public int zza, zzb;
  public zzuz zzc;
  public zzva zzd;
  public zzvb zze;
  public zzvc zzf;
  public zzvd zzg;
  public zzvf zzh;
  public zzvg zzi;
  public zzvh zzj;
  public zzvi zzk;
  public String zzl, zzm;
  public byte[] zzn;
  public Point[] zzo;

  public int zza() { return zza; }
  public int zzb() { return zzb; }
  public zzuz zzc() { return zzc; }
  public zzva zzd() { return zzd; }
  public zzvb zze() { return zze; }
  public zzvc zzf() { return zzf; }
  public zzvd zzg() { return zzg; }
  public zzvf zzh() { return zzh; }
  public zzvg zzi() { return zzi; }
  public zzvh zzj() { return zzj; }
  public zzvi zzk() { return zzk; }
  public String zzl() { return zzl; }
  public String zzm() { return zzm; }
  public byte[] zzn() { return zzn; }
  public Point[] zzo() { return zzo; }
}
