/*
 * Holds typed references to the views of the activity_language_selection layout, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind can also be called on a tree inflated elsewhere. It checks each required
 * child by id in a fixed order and throws on the first one that is absent. All references are
 * final, so an instance reflects the tree as it stood when bind ran.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import whats.web.app.R;

public final class ActivityLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adLoadingtxt;

  @NonNull
  public final MaterialButton btnSelectLanguage;

  @NonNull
  public final RecyclerView langRv;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so getRoot()
   * and main return one instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout nativeAdFramelayout;

  private ActivityLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adLoadingtxt, @NonNull MaterialButton btnSelectLanguage,
      @NonNull RecyclerView langRv, @NonNull LinearLayout linearLayout4,
      @NonNull ConstraintLayout main, @NonNull FrameLayout nativeAdFramelayout) {
    this.rootView = rootView;
    this.adLoadingtxt = adLoadingtxt;
    this.btnSelectLanguage = btnSelectLanguage;
    this.langRv = langRv;
    this.linearLayout4 = linearLayout4;
    this.main = main;
    this.nativeAdFramelayout = nativeAdFramelayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take no effect here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens below, so bind sees the same
    // root either way. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_loadingtxt;
      // Lookups run in this fixed order. If both btnSelectLanguage and lang_rv are absent, the
      // exception names btnSelectLanguage's id.
      TextView adLoadingtxt = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingtxt == null) {
        break missingId;
      }

      id = R.id.btnSelectLanguage;
      MaterialButton btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLanguage == null) {
        break missingId;
      }

      id = R.id.lang_rv;
      RecyclerView langRv = ViewBindings.findChildViewById(rootView, id);
      if (langRv == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before
      // native_ad_framelayout is checked, instead of with the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.native_ad_framelayout;
      FrameLayout nativeAdFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFramelayout == null) {
        break missingId;
      }

      return new ActivityLanguageSelectionBinding((ConstraintLayout) rootView, adLoadingtxt,
          btnSelectLanguage, langRv, linearLayout4, main, nativeAdFramelayout);
    }
    // Turns the numeric id kept from the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
