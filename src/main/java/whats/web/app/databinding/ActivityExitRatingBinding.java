package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.activity_exit_rating.
 */
public final class ActivityExitRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout constStories;

  @NonNull
  public final TextView exitAppTv;

  @NonNull
  public final LinearLayout fileCleanerDirectChat;

  @NonNull
  public final LinearLayout homeMenuScanner;

  @NonNull
  public final RatingFeedbackLayoutBinding layutInclude;

  @NonNull
  public final LinearLayout linearLayoutExit;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final TextView subtitleTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView tvAdLoading;

  @NonNull
  public final TextView useAppTv;

  private ActivityExitRatingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout constStories, @NonNull TextView exitAppTv, @NonNull LinearLayout fileCleanerDirectChat, @NonNull LinearLayout homeMenuScanner, @NonNull RatingFeedbackLayoutBinding layutInclude, @NonNull LinearLayout linearLayoutExit, @NonNull FrameLayout nativeAdLayout, @NonNull TextView subtitleTxt, @NonNull TextView titleTxt, @NonNull TextView tvAdLoading, @NonNull TextView useAppTv) {
    this.rootView = rootView;
    this.constStories = constStories;
    this.exitAppTv = exitAppTv;
    this.fileCleanerDirectChat = fileCleanerDirectChat;
    this.homeMenuScanner = homeMenuScanner;
    this.layutInclude = layutInclude;
    this.linearLayoutExit = linearLayoutExit;
    this.nativeAdLayout = nativeAdLayout;
    this.subtitleTxt = subtitleTxt;
    this.titleTxt = titleTxt;
    this.tvAdLoading = tvAdLoading;
    this.useAppTv = useAppTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated view itself is returned; attaching then happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exit_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in id order and throws on the first one absent, so
   * only that id is named even if several are missing.
   */
  @NonNull
  public static ActivityExitRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup returns the declared type unchecked; if the layout changes a view's class, the
      // assignment throws ClassCastException rather than the missing-view error.
      id = R.id.const_stories;
      LinearLayout constStories = ViewBindings.findChildViewById(rootView, id);
      if (constStories == null) {
        break missingId;
      }

      id = R.id.exit_app_tv;
      TextView exitAppTv = ViewBindings.findChildViewById(rootView, id);
      if (exitAppTv == null) {
        break missingId;
      }

      id = R.id.file_cleaner_direct_chat;
      LinearLayout fileCleanerDirectChat = ViewBindings.findChildViewById(rootView, id);
      if (fileCleanerDirectChat == null) {
        break missingId;
      }

      id = R.id.home_menu_scanner;
      LinearLayout homeMenuScanner = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuScanner == null) {
        break missingId;
      }

      id = R.id.layut_include;
      // The included layout is found by its include id as a plain View, then bound separately, so
      // its own views are reached through layutInclude rather than this class.
      View layutIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (layutIncludeView == null) {
        break missingId;
      }
      // Runs after the null check, so bind never sees a missing include.
      RatingFeedbackLayoutBinding layutInclude = RatingFeedbackLayoutBinding.bind(layutIncludeView);

      id = R.id.linear_layout_exit;
      LinearLayout linearLayoutExit = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExit == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_txt;
      TextView subtitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.tv_ad_loading;
      TextView tvAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLoading == null) {
        break missingId;
      }

      id = R.id.use_app_tv;
      TextView useAppTv = ViewBindings.findChildViewById(rootView, id);
      if (useAppTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new ActivityExitRatingBinding((ConstraintLayout) rootView, constStories, exitAppTv, fileCleanerDirectChat, homeMenuScanner, layutInclude, linearLayoutExit, nativeAdLayout, subtitleTxt, titleTxt, tvAdLoading, useAppTv);
    }
    // getResourceName turns the numeric id back into its name for the message, of the form
    // <package>:id/use_app_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
