// Replacement for ML Kit barcode scanning (not served here): decodes the frame's pixels with
// zxing and answers through real gms Tasks.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.ArrayList;
import java.util.List;

public final class BarcodeScanner implements AutoCloseable {
  BarcodeScanner() {}

  /** The barcodes found in the image: none when there is none, a failure when it can't be read. */
  public Task<List<Barcode>> process(InputImage image) {
    try {
      Bitmap bitmap = image.getBitmapInternal();
      int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
      bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
      RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
      List<Barcode> barcodes = new ArrayList<>();
      try {
        // Finds at most one barcode, unlike ML Kit, which lists every one; the rotation is never
        // read.
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        barcodes.add(new Barcode(result.getText()));
      } catch (NotFoundException none) {
        // no barcode in this frame
      }
      return Tasks.forResult(barcodes);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  @Override
  public void close() {}
}
