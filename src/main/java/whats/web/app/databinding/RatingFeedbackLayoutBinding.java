package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.rating_feedback_layout.
 */
public final class RatingFeedbackLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot() returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBarId;

  private RatingFeedbackLayoutBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBarId) {
    this.rootView = rootView;
    this.ratingBarId = ratingBarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated view, not the parent, while the parent still
    // sets layout params.
    View root = inflater.inflate(R.layout.rating_feedback_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingFeedbackLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a miss always reports rating_bar_id.
      id = R.id.rating_bar_id;
      RatingBar ratingBarId = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarId == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new RatingFeedbackLayoutBinding((LinearLayout) rootView, ratingBarId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
