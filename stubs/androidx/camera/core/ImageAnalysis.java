// Stand-in for CameraX (a camera device, not here): binds use cases to the lifecycle and feeds an
// ImageAnalysis analyzer frames read from the image file named by the system property
// "camera.frame" (no file, no frames); the torch state follows enableTorch.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
  public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
  public static final int STRATEGY_BLOCK_PRODUCER = 1;

  private Executor executor;
  private Analyzer analyzer;
  private int targetRotation;
  private boolean busy;

  private ImageAnalysis() {}

  public interface Analyzer {
    void analyze(ImageProxy image);
  }

  public void setAnalyzer(Executor executor, Analyzer analyzer) {
    this.executor = executor;
    this.analyzer = analyzer;
  }

  public void clearAnalyzer() {
    analyzer = null;
  }

  public void setTargetRotation(int rotation) {
    targetRotation = rotation;
  }

  /** Keeps only the latest frame: one is dropped while the analyzer still holds the last. */
  @Override
  synchronized void onCameraFrame(Bitmap frame) {
    Analyzer current = analyzer;
    if (current == null || busy) return;
    busy = true;
    FrameImage image = new FrameImage(frame);
    ImageProxy proxy = new ImageProxy() {
      @Override
      public android.media.Image getImage() {
        return image;
      }

      @Override
      public ImageInfo getImageInfo() {
        // Always 0, unlike CameraX, which reports the frame's rotation.
        return () -> 0;
      }

      @Override
      public void close() {
        synchronized (ImageAnalysis.this) {
          busy = false;
        }
      }
    };
    executor.execute(() -> current.analyze(proxy));
  }

  public static final class Builder {
    public Builder setTargetResolution(Size size) {
      return this;
    }

    /**
     * Strategy ignored; frames always drop while one is held.
     */
    public Builder setBackpressureStrategy(int strategy) {
      return this;
    }

    public ImageAnalysis build() {
      return new ImageAnalysis();
    }
  }
}
