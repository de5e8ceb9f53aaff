package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.activity_intro_layout.
 */
public final class ActivityIntroLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerCollapse;

  @NonNull
  public final AppCompatButton finishBtn;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final ImageView prevImg;

  @NonNull
  public final ViewPager2 sliderViewpager;

  private ActivityIntroLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerCollapse, @NonNull AppCompatButton finishBtn, @NonNull ImageView nextImg, @NonNull ImageView prevImg, @NonNull ViewPager2 sliderViewpager) {
    this.rootView = rootView;
    this.bannerCollapse = bannerCollapse;
    this.finishBtn = finishBtn;
    this.nextImg = nextImg;
    this.prevImg = prevImg;
    this.sliderViewpager = sliderViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout parameters resolve against it even when not attached; attaching
    // is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_intro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All five views are required; the first missing one, in the order checked here, is the one
   * named in the exception.
   */
  @NonNull
  public static ActivityIntroLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bannerCollapse is required like the rest, so the layout must keep this view under the root
      // even if nothing is placed in it.
      id = R.id.banner_collapse;
      FrameLayout bannerCollapse = ViewBindings.findChildViewById(rootView, id);
      if (bannerCollapse == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      AppCompatButton finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.next_img;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.prev_img;
      ImageView prevImg = ViewBindings.findChildViewById(rootView, id);
      if (prevImg == null) {
        break missingId;
      }

      id = R.id.slider_viewpager;
      // Matched by id and cast to ViewPager2; a view of another class with this id throws
      // ClassCastException here, not the missing-view error.
      ViewPager2 sliderViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sliderViewpager == null) {
        break missingId;
      }

      return new ActivityIntroLayoutBinding((ConstraintLayout) rootView, bannerCollapse, finishBtn, nextImg, prevImg, sliderViewpager);
    }
    // The message names the id that came back null, e.g. <package>:id/slider_viewpager when the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
