// Stand-in for CameraX (a camera device, not here): binds use cases to the lifecycle and feeds an
// ImageAnalysis analyzer frames read from the image file named by the system property
// "camera.frame" (no file, no frames); the torch state follows enableTorch.
package androidx.camera.core;

public final class Preview extends UseCase {
  private SurfaceProvider surfaceProvider;

  private Preview() {}

  public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    this.surfaceProvider = surfaceProvider;
  }

  /** Where the preview would be drawn; here it shows the frame. */
  public interface SurfaceProvider {
    /**
     * CameraX hands a SurfaceRequest instead; this stub hands frames.
     */
    void onFrame(android.graphics.Bitmap frame);
  }

  @Override
  void onCameraFrame(android.graphics.Bitmap frame) {
    if (surfaceProvider != null) surfaceProvider.onFrame(frame);
  }

  public static final class Builder {
    public Preview build() {
      return new Preview();
    }
  }
}
