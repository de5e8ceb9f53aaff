package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.activity_whats_delete.
 */
public final class ActivityWhatsDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainBannerAd;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityWhatsDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout mainBannerAd, @NonNull TabLayout tabLayout2, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.mainBannerAd = mainBannerAd;
    this.tabLayout2 = tabLayout2;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_whats_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the banner frame, the tab strip and the pager; the exception names the first absent one,
   * e.g. tab_layout2 when both it and view_pager2 are missing.
   */
  @NonNull
  public static ActivityWhatsDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_banner_ad;
      FrameLayout mainBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (mainBannerAd == null) {
        break missingId;
      }

      id = R.id.tab_layout2;
      // Tabs and pager are bound independently; this class does not connect them.
      TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast assumes a ConstraintLayout top
      // view.
      return new ActivityWhatsDeleteBinding((ConstraintLayout) rootView, mainBannerAd, tabLayout2, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
