// Stand-in for CameraX (a camera device, not here): binds use cases to the lifecycle and feeds an
// ImageAnalysis analyzer frames read from the image file named by the system property
// "camera.frame" (no file, no frames); the torch state follows enableTorch.
package androidx.camera.core;

public interface ImageInfo {
  int getRotationDegrees();
}
