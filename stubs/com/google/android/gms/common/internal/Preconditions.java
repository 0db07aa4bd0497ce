// Stand-in for the outside Preconditions helper.
package com.google.android.gms.common.internal;

public final class Preconditions {

  public static <T> T checkNotNull(T reference) {
    return checkNotNull(reference, null);
  }

  public static <T> T checkNotNull(T reference, Object message) {
    if (reference == null) {
      throw new NullPointerException(message == null ? null : String.valueOf(message));
    }
    return reference;
  }
}
