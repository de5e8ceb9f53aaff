/*
 * Holds typed references to the activity_privacy_policy layout: a text view, an image view, two
 * buttons and four nested constraint containers under a ConstraintLayout root. inflate produces
 * the tree and passes it to bind. bind checks all eight children by id in a fixed order and stops
 * at the first absent one with a NullPointerException naming it. The root is cast only when the
 * instance is built. This class keeps no separate alias field for the root, so it is reached
 * through getRoot().
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so a view of another class under ad_loading_notify throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView adLoadingNotify;

  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * btnAccept and btnCancel are both AppCompatButton, found under separate ids, btn_accept and
   * btn_cancel.
   */
  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * One of four ConstraintLayout fields besides the root; each comes from its own id, never from
   * the root.
   */
  @NonNull
  public final ConstraintLayout nativeAdContainer;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final ConstraintLayout topView;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adLoadingNotify, @NonNull ConstraintLayout bottomView,
      @NonNull AppCompatButton btnAccept, @NonNull AppCompatButton btnCancel,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout nativeAdContainer,
      @NonNull TextView privacyPolicyTextView, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.adLoadingNotify = adLoadingNotify;
    this.bottomView = bottomView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.footerLayout = footerLayout;
    this.nativeAdContainer = nativeAdContainer;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView below handles that. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_loading_notify;
      // First of eight lookups. If both ad_loading_notify and top_view are absent, the message
      // names ad_loading_notify.
      ImageView adLoadingNotify = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingNotify == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      ConstraintLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Last check, so a tree lacking only top_view passes seven lookups before throwing.
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast here, after every lookup succeeds. A non-ConstraintLayout root with all
      // children present therefore fails with ClassCastException at this point.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, adLoadingNotify,
          bottomView, btnAccept, btnCancel, footerLayout, nativeAdContainer, privacyPolicyTextView,
          topView);
    }
    // Looks up the name of the id left over from the failed step to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
