package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.activity_multi_clone_progress.
 */
public final class ActivityMultiCloneProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout nativeAdContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAdLoading;

  private ActivityMultiCloneProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout nativeAdContainer, @NonNull ProgressBar progressBar, @NonNull TextView tvAdLoading) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
    this.progressBar = progressBar;
    this.tvAdLoading = tvAdLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiCloneProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller must add getRoot() to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiCloneProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_clone_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ad container, progress bar and loading text must all be present; a missing one aborts at
   * the first gap in check order.
   */
  @NonNull
  public static ActivityMultiCloneProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.native_ad_container;
      // Typed as ConstraintLayout for this layout; the same id can have another class elsewhere,
      // since each binding only searches under its own root.
      ConstraintLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_ad_loading;
      TextView tvAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLoading == null) {
        break missingId;
      }

      return new ActivityMultiCloneProgressBinding((ConstraintLayout) rootView, nativeAdContainer, progressBar, tvAdLoading);
    }
    // id holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
