// Stand-in for the outside list builder.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.ArrayList;
import java.util.List;

public final class zzcs {
  private final List<Object> items = new ArrayList<>();

  public void zzd(Object item) {
    items.add(item);
  }

  public List<Object> zzf() {
    return List.copyOf(items);
  }
}
