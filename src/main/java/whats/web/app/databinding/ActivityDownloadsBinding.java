/*
 * Binds the activity_downloads layout to typed fields. inflate creates the view tree, and bind
 * resolves five required child views by id in a fixed order. It throws a NullPointerException that
 * names the first one missing. The root is exposed twice, through getRoot and through the main
 * field, because it is the layout's own top view rather than a child to look up.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import whats.web.app.R;

public final class ActivityDownloadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar downloadsPb;

  @NonNull
  public final LinearLayout linearItemNotfound;

  /**
   * Holds the same object as rootView; bind sets both from the view it was given.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewDownloads;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadsPb, @NonNull LinearLayout linearItemNotfound,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerViewDownloads,
      @NonNull TabLayout tablayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.downloadsPb = downloadsPb;
    this.linearItemNotfound = linearItemNotfound;
    this.main = main;
    this.recyclerViewDownloads = recyclerViewDownloads;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given layout params by one nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the view that was missing when the
    // error message is built below.
    missingId: {
      id = R.id.downloadsPb;
      ProgressBar downloadsPb = ViewBindings.findChildViewById(rootView, id);
      if (downloadsPb == null) {
        break missingId;
      }

      id = R.id.linear_item_notfound;
      LinearLayout linearItemNotfound = ViewBindings.findChildViewById(rootView, id);
      if (linearItemNotfound == null) {
        break missingId;
      }

      // main is the layout root, so it comes from a cast of rootView instead of a child lookup; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewDownloads;
      RecyclerView recyclerViewDownloads = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDownloads == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five child lookups returned a view.
      return new ActivityDownloadsBinding((ConstraintLayout) rootView, downloadsPb,
          linearItemNotfound, main, recyclerViewDownloads, tablayout, toolbar);
    }
    // getResourceName gives the id's full resource name, so the message names the view, for
    // example one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
