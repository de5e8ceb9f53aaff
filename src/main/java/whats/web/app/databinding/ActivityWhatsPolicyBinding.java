/*
 * Wraps the activity_whats_policy layout in an object whose public fields point straight at its
 * eight required child views, with the ConstraintLayout root held privately. Both inflate
 * overloads build the view tree and pass it to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks up each child by ID in a fixed order and constructs the object only
 * when every lookup succeeds. A missing child ends the binding with an exception, so code holding
 * an instance can use every field without null checks.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

public final class ActivityWhatsPolicyBinding implements ViewBinding {
  /**
   * This is the same View object that was passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adLoadingNotify;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView thumbai;

  @NonNull
  public final TextView tvHelp;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityWhatsPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adLoadingNotify, @NonNull AppCompatButton btnAccept,
      @NonNull ConstraintLayout footerLayout, @NonNull FrameLayout nativeAdContainer,
      @NonNull TextView privacyPolicyTextView, @NonNull TextView textView2,
      @NonNull ImageView thumbai, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.adLoadingNotify = adLoadingNotify;
    this.btnAccept = btnAccept;
    this.footerLayout = footerLayout;
    this.nativeAdContainer = nativeAdContainer;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.textView2 = textView2;
    this.thumbai = thumbai;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no LayoutParams from a container, so use the
    // three-argument form when the view's eventual ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to turn the root's layout attributes into LayoutParams, and
    // attaching is left to the addView call below. Because of that, parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_whats_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a check breaks out of this block, id
    // names the first view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.ad_loading_notify;
      // findChildViewById searches below rootView, and the result is cast to TextView on
      // assignment. A view with this ID but another class throws ClassCastException rather than
      // breaking out.
      TextView adLoadingNotify = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingNotify == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.thumbai;
      ImageView thumbai = ViewBindings.findChildViewById(rootView, id);
      if (thumbai == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityWhatsPolicyBinding((ConstraintLayout) rootView, adLoadingNotify, btnAccept,
          footerLayout, nativeAdContainer, privacyPolicyTextView, textView2, thumbai, tvHelp);
    }
    // Example: if the layout lacked btn_accept, the checks stop at the second lookup with id
    // holding R.id.btn_accept, and the message ends with that resource's name, id/btn_accept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
