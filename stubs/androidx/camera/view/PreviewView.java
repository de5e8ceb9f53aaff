// Stand-in for CameraX (a camera device, not here): binds use cases to the lifecycle and feeds an
// ImageAnalysis analyzer frames read from the image file named by the system property
// "camera.frame" (no file, no frames); the torch state follows enableTorch.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.core.Preview;

/** Shows the latest camera frame. */
public final class PreviewView extends FrameLayout {
  private final ImageView frameView;

  public PreviewView(Context context) {
    this(context, null);
  }

  public PreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    frameView = new ImageView(context);
    frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /**
   * Takes frame bitmaps here, not the surface requests CameraX sends.
   */
  public Preview.SurfaceProvider getSurfaceProvider() {
    return frameView::setImageBitmap;
  }
}
