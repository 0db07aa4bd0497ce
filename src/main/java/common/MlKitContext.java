package common;

import android.content.Context;

/** The Android context that the detectors run in. */
public class MlKitContext {

  private final Context context;

  public MlKitContext(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }
}
