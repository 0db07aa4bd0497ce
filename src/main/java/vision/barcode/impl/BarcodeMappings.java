package vision.barcode.impl;

import com.google.android.gms.internal.mlkit_vision_barcode.zzpv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpw;

import options.BarcodeScannerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Maps format codes and value types to their logging constants. */
final class BarcodeMappings {

  /** -1 and each format code, 1 << i for the i-th format. */
  static final Map<Integer, zzpv> formats = new HashMap<>();
  static final Map<Integer, zzpw> types = new HashMap<>();

  static {
    zzpv[] formatValues = zzpv.values();
    formats.put(-1, zzpv.FORMAT_UNKNOWN);
    for (int i = 1; i < formatValues.length; i++) {
      formats.put(1 << (i - 1), formatValues[i]);
    }
    for (zzpw type : zzpw.values()) {
      types.put(type.ordinal(), type);
    }
  }

  /** The formats that the options ask for; a mask of 0 asks for all. */
  static List<zzpv> toLogOptions(BarcodeScannerOptions options) {
    List<zzpv> asked = new ArrayList<>();
    for (int code = 1; code <= 4096; code <<= 1) {
      if (options.formats == 0 || (options.formats & code) != 0) {
        asked.add(formats.get(code));
      }
    }
    return asked;
  }
}
