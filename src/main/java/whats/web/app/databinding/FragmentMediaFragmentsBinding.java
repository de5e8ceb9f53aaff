package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.fragment_media_fragments.
 */
public final class FragmentMediaFragmentsBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot(), typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerviewRecoverHomeFragment;

  @NonNull
  public final TextView tvNoMediaFound;

  private FragmentMediaFragmentsBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerviewRecoverHomeFragment, @NonNull TextView tvNoMediaFound) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerviewRecoverHomeFragment = recyclerviewRecoverHomeFragment;
    this.tvNoMediaFound = tvNoMediaFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new view rather than the parent, so bind sees this layout's
    // root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_media_fragments, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaFragmentsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception below names the first view not found.
    missingId: {
      // progress_bar also appears in resume_dialog_layout. The search stays under this root, so
      // the two layouts cannot pick up each other's view.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_recover_home_fragment;
      RecyclerView recyclerviewRecoverHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRecoverHomeFragment == null) {
        break missingId;
      }

      id = R.id.tv_no_media_found;
      TextView tvNoMediaFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMediaFound == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new FragmentMediaFragmentsBinding((ConstraintLayout) rootView, progressBar, recyclerviewRecoverHomeFragment, tvNoMediaFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
