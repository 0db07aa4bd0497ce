/*
 * Contract for a barcode detection backend: detect barcodes in an image, report whether it is
 * operational, and close.
 */
package vision.barcode.impl;

import image.InputImage;

import errors.MlKitException;

import java.util.ArrayList;

public interface BarcodeBackend {

    ArrayList detect(InputImage mlImage)
            throws MlKitException;

    boolean isOperational()
            throws MlKitException;

    void close();
}
