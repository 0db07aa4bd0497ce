package model;

import java.util.Arrays;

/** An address of a contact, as its lines. */
public record AddressItem(int type, String[] lines) {

  @Override
  public String toString() {
    return "AddressItem[type=" + type + ", lines=" + Arrays.toString(lines) + "]";
  }
}
