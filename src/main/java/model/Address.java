package model;

import java.util.Arrays;
import java.util.List;

/** Fourteen strings read from a barcode, in constructor order. */
public record Address(List<String> slots) {

  public Address(String s1, String s2, String s3, String s4, String s5, String s6, String s7,
      String s8, String s9, String s10, String s11, String s12, String s13, String s14) {
    this(Arrays.asList(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14));
  }
}
