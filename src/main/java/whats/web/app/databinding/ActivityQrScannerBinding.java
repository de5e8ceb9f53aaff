package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.activity_qr_scanner.
 */
public final class ActivityQrScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView ivFlashControl;

  @NonNull
  public final Toolbar toolbar;

  private ActivityQrScannerBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView cameraPreview, @NonNull ImageView ivFlashControl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.ivFlashControl = ivFlashControl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_preview;
      // A PreviewView is required; binding fails if the layout lacks it or gives this id to a view
      // of another class.
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_flash_control;
      ImageView ivFlashControl = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashControl == null) {
        break missingId;
      }

      // The id toolbar is shared with other layouts; the lookup is limited to rootView's subtree,
      // so only this layout's toolbar is found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new ActivityQrScannerBinding((ConstraintLayout) rootView, cameraPreview, ivFlashControl, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
