// Stand-in for CameraX (a camera device, not here): binds use cases to the lifecycle and feeds an
// ImageAnalysis analyzer frames read from the image file named by the system property
// "camera.frame" (no file, no frames); the torch state follows enableTorch.
package androidx.camera.core;

import android.graphics.Bitmap;

/** Hands a frame to a bound use case (the package's own entry for the camera provider). */
public final class FrameFeed {
  private FrameFeed() {}

  public static void deliver(UseCase useCase, Bitmap frame) {
    useCase.onCameraFrame(frame);
  }
}
