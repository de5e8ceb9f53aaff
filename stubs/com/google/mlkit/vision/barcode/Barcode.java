// Replacement for ML Kit barcode scanning (not served here): decodes the frame's pixels with
// zxing and answers through real gms Tasks.
package com.google.mlkit.vision.barcode;

public final class Barcode {
  private final String rawValue;

  Barcode(String rawValue) {
    this.rawValue = rawValue;
  }

  public String getRawValue() {
    return rawValue;
  }
}
