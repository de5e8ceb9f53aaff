// Replacement for ML Kit barcode scanning (not served here): decodes the frame's pixels with
// zxing and answers through real gms Tasks.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;
import androidx.camera.core.FrameImage;

public final class InputImage {
  private final Bitmap bitmap;
  private final int rotationDegrees;

  private InputImage(Bitmap bitmap, int rotationDegrees) {
    this.bitmap = bitmap;
    this.rotationDegrees = rotationDegrees;
  }

  /** Takes the frames of the camera stand-in, whose images carry their picture. */
  public static InputImage fromMediaImage(Image image, int rotationDegrees) {
    if (!(image instanceof FrameImage)) {
      throw new IllegalArgumentException("Only camera frames are read: " + image);
    }
    return new InputImage(((FrameImage) image).getBitmap(), rotationDegrees);
  }

  public Bitmap getBitmapInternal() {
    return bitmap;
  }

  public int getRotationDegrees() {
    return rotationDegrees;
  }
}
