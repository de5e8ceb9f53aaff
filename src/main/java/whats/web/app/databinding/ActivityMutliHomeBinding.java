/*
 * Holds typed references to the activity_mutli_home layout: a RecyclerView and a NativeAdLayout
 * under a ConstraintLayout root. inflate creates the tree and calls bind. bind finds both children
 * in order, then casts the root while constructing the instance. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;

import whats.web.app.R;

public final class ActivityMutliHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerMultiClone;

  /**
   * The view under top_placeholder must be a NativeAdLayout; a view of another class under that id
   * throws ClassCastException when assigned in bind.
   */
  @NonNull
  public final NativeAdLayout topPlaceholder;

  private ActivityMutliHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerMultiClone, @NonNull NativeAdLayout topPlaceholder) {
    this.rootView = rootView;
    this.recyclerMultiClone = recyclerMultiClone;
    this.topPlaceholder = topPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutliHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutliHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mutli_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutliHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_multi_clone;
      // Checked first, so if both children are absent the message names recycler_multi_clone.
      RecyclerView recyclerMultiClone = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMultiClone == null) {
        break missingId;
      }

      id = R.id.top_placeholder;
      NativeAdLayout topPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (topPlaceholder == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root fails with ClassCastException
      // only after both children are found.
      return new ActivityMutliHomeBinding((ConstraintLayout) rootView, recyclerMultiClone,
          topPlaceholder);
    }
    // The id left from the failed step becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
