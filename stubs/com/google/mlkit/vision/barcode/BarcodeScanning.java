// Replacement for ML Kit barcode scanning (not served here): decodes the frame's pixels with
// zxing and answers through real gms Tasks.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
  private BarcodeScanning() {}

  public static BarcodeScanner getClient() {
    return new BarcodeScanner();
  }
}
