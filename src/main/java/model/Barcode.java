/*
 * Holds a detected barcode's parcel wrapper, through which its values are read.
 */
package model;

import vision.barcode.impl.BarcodeParcelWrapper;

/** One detected barcode. */
public class Barcode {

  public final BarcodeParcelWrapper wrapper;

  public Barcode(BarcodeParcelWrapper wrapper) {
    this.wrapper = wrapper;
  }
}
