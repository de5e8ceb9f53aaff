/*
 * Inflates the status screen layout and exposes typed references to its button, card, tab
 * indicator, pager, text views and recycler. inflate builds the tree and passes its root to bind.
 * bind looks up each child by ID in a fixed order and builds the instance only when every one is
 * found. The root must be a ConstraintLayout, and the fields are final and set once per bound
 * tree.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import whats.web.app.R;

public final class FragmentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPermission;

  @NonNull
  public final MaterialCardView cardviewPermission;

  @NonNull
  public final TabLayout guideIndicator;

  @NonNull
  public final ViewPager guideViewPager;

  @NonNull
  public final TextView noFilesTv;

  @NonNull
  public final RecyclerView recentStatusRecycler;

  @NonNull
  public final TextView tvPermission;

  /**
   * Only bind calls this, after all seven lookups succeeded, so none of the references it stores
   * is null.
   */
  private FragmentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPermission, @NonNull MaterialCardView cardviewPermission,
      @NonNull TabLayout guideIndicator, @NonNull ViewPager guideViewPager,
      @NonNull TextView noFilesTv, @NonNull RecyclerView recentStatusRecycler,
      @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.cardviewPermission = cardviewPermission;
    this.guideIndicator = guideIndicator;
    this.guideViewPager = guideViewPager;
    this.noFilesTv = noFilesTv;
    this.recentStatusRecycler = recentStatusRecycler;
    this.tvPermission = tvPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes yield no LayoutParams and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the layout root is returned instead of parent; attaching, when asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every ID below; otherwise an absent ID throws
   * NullPointerException and a wrong type throws ClassCastException.
   */
  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.btn_permission;
      // The assignment casts the generic result, so a btn_permission ID found on a view of another
      // class fails with ClassCastException.
      AppCompatButton btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.cardview_permission;
      MaterialCardView cardviewPermission = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPermission == null) {
        break missingId;
      }

      id = R.id.guide_indicator;
      TabLayout guideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicator == null) {
        break missingId;
      }

      id = R.id.guide_view_pager;
      ViewPager guideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewPager == null) {
        break missingId;
      }

      id = R.id.no_files_tv;
      TextView noFilesTv = ViewBindings.findChildViewById(rootView, id);
      if (noFilesTv == null) {
        break missingId;
      }

      id = R.id.recent_status_recycler;
      RecyclerView recentStatusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentStatusRecycler == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      // The root cast happens only here, after all children were found, so a root of the wrong
      // type is reported only once every ID is present.
      return new FragmentStatusBinding((ConstraintLayout) rootView, btnPermission,
          cardviewPermission, guideIndicator, guideViewPager, noFilesTv, recentStatusRecycler,
          tvPermission);
    }
    // id names the step that broke out; for example, a missing guide_view_pager yields a message
    // ending in id/guide_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
