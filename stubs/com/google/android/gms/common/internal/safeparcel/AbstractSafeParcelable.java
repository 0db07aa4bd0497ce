// Stand-in for the outside parcelable base class.
package com.google.android.gms.common.internal.safeparcel;

public abstract class AbstractSafeParcelable {}
