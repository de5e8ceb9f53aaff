package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.activity_clone.
 */
public final class ActivityCloneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnWebContinue;

  private ActivityCloneBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnWebContinue) {
    this.rootView = rootView;
    this.btnWebContinue = btnWebContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so the returned view is the layout's own
    // root; attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloneBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means a required view was absent; only a full set reaches the
    // constructor.
    missingId: {
      id = R.id.btn_web_continue;
      AppCompatButton btnWebContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnWebContinue == null) {
        break missingId;
      }

      return new ActivityCloneBinding((ConstraintLayout) rootView, btnWebContinue);
    }
    // The message carries the resource name of id, of the form <package>:id/btn_web_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
