// Stand-in for CameraX (a camera device, not here): binds use cases to the lifecycle and feeds an
// ImageAnalysis analyzer frames read from the image file named by the system property
// "camera.frame" (no file, no frames); the torch state follows enableTorch.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

/** One camera frame: the picture read from the frame file. */
public final class FrameImage extends Image {
  private final Bitmap bitmap;
  private final long timestamp = System.nanoTime();

  FrameImage(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  @Override
  public int getFormat() {
    return ImageFormat.FLEX_RGBA_8888;
  }

  @Override
  public int getWidth() {
    return bitmap.getWidth();
  }

  @Override
  public int getHeight() {
    return bitmap.getHeight();
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public int getTransform() {
    return 0;
  }

  @Override
  public int getScalingMode() {
    return 0;
  }

  @Override
  public Plane[] getPlanes() {
    // No planes, unlike CameraX analysis frames, which carry YUV planes.
    return new Plane[0];
  }

  @Override
  public void close() {}
}
