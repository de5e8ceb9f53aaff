package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.activity_repeated_text.
 */
public final class ActivityRepeatedTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adLoadingNotify;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final ConstraintLayout nativeAdContainer;

  @NonNull
  public final TextView tvRepeatedTxt;

  private ActivityRepeatedTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adLoadingNotify, @NonNull AppCompatButton btnCopy,
      @NonNull AppCompatButton btnShare, @NonNull ConstraintLayout nativeAdContainer,
      @NonNull TextView tvRepeatedTxt) {
    this.rootView = rootView;
    this.adLoadingNotify = adLoadingNotify;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.nativeAdContainer = nativeAdContainer;
    this.tvRepeatedTxt = tvRepeatedTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView attaches it when attachToParent is true,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_repeated_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks five views in id order; if both btn_copy and btn_share are missing, only btn_copy is
   * reported.
   */
  @NonNull
  public static ActivityRepeatedTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_loading_notify;
      TextView adLoadingNotify = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingNotify == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      // A view of another class with this id throws ClassCastException on assignment instead of
      // the missing-view error.
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      // Typed ConstraintLayout here, whereas the same id is a FrameLayout in activity_help; each
      // binding casts to what its own layout declares.
      ConstraintLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_repeated_txt;
      TextView tvRepeatedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatedTxt == null) {
        break missingId;
      }

      return new ActivityRepeatedTextBinding((ConstraintLayout) rootView, adLoadingNotify, btnCopy,
          btnShare, nativeAdContainer, tvRepeatedTxt);
    }
    // Reached only via break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
