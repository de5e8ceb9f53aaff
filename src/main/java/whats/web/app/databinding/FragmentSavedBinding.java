package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.fragment_saved.
 */
public final class FragmentSavedBinding implements ViewBinding {
  /**
   * Private; getRoot() returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView savedStatusRecycler;

  @NonNull
  public final TextView tvSavedStatusMsg;

  private FragmentSavedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView savedStatusRecycler, @NonNull TextView tvSavedStatusMsg) {
    this.rootView = rootView;
    this.savedStatusRecycler = savedStatusRecycler;
    this.tvSavedStatusMsg = tvSavedStatusMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value, so bind gets this layout's root. The
    // parent is only used for layout params.
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; id then holds that view's id.
    missingId: {
      id = R.id.saved_status_recycler;
      RecyclerView savedStatusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (savedStatusRecycler == null) {
        break missingId;
      }

      id = R.id.tv_saved_status_msg;
      TextView tvSavedStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedStatusMsg == null) {
        break missingId;
      }

      return new FragmentSavedBinding((ConstraintLayout) rootView, savedStatusRecycler, tvSavedStatusMsg);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
