package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.activity_status_saver.
 */
public final class ActivityStatusSaverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adLoadingNotify;

  @NonNull
  public final ConstraintLayout nativeAdContainer;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityStatusSaverBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adLoadingNotify, @NonNull ConstraintLayout nativeAdContainer, @NonNull TabLayout tabsLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adLoadingNotify = adLoadingNotify;
    this.nativeAdContainer = nativeAdContainer;
    this.tabsLayout = tabsLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the return is the inflated root itself, and addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_status_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The loading text, ad container, tabs, toolbar and pager are all required; the first missing
   * one in this order aborts the whole binding.
   */
  @NonNull
  public static ActivityStatusSaverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_loading_notify;
      TextView adLoadingNotify = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingNotify == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      ConstraintLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      // TabLayout and ViewPager2 come back as separate fields; nothing here links them, so tabs
      // and pages must be wired by the caller.
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // toolbar is a shared id; the search stays inside rootView, so a toolbar in another layout
      // cannot be picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups have passed.
      return new ActivityStatusSaverBinding((ConstraintLayout) rootView, adLoadingNotify, nativeAdContainer, tabsLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
