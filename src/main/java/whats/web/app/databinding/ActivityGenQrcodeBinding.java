/*
 * Binds the activity_gen_qrcode layout to typed fields. inflate builds the view tree from the
 * layout, and bind looks up twelve required child views by id in a fixed order. The root itself
 * becomes both getRoot and the main field, and all of them go into one object whose fields are
 * final. If any lookup finds nothing, bind stops there and throws a NullPointerException naming
 * that view's resource, so a binding is either complete or not created.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import whats.web.app.R;

public final class ActivityGenQrcodeBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; main refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adLoadingNotify;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final ConstraintLayout consTxtbox;

  @NonNull
  public final ConstraintLayout contraiGenerated;

  @NonNull
  public final ImageView imgQRcode;

  @NonNull
  public final TextInputEditText inputEditTextQR;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout nativeAdContainer;

  @NonNull
  public final ProgressBar pbqr;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextInputLayout textViewTitle;

  /**
   * Parameters are positional and several share a type (four ConstraintLayouts, three ImageViews).
   * The call in bind must list them in this same order, or views end up in the wrong fields
   * without a compile error.
   */
  private ActivityGenQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adLoadingNotify, @NonNull MaterialButton buttonAction,
      @NonNull ConstraintLayout consTxtbox, @NonNull ConstraintLayout contraiGenerated,
      @NonNull ImageView imgQRcode, @NonNull TextInputEditText inputEditTextQR,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout nativeAdContainer, @NonNull ProgressBar pbqr,
      @NonNull ImageView save, @NonNull ImageView shareImg,
      @NonNull TextInputLayout textViewTitle) {
    this.rootView = rootView;
    this.adLoadingNotify = adLoadingNotify;
    this.buttonAction = buttonAction;
    this.consTxtbox = consTxtbox;
    this.contraiGenerated = contraiGenerated;
    this.imgQRcode = imgQRcode;
    this.inputEditTextQR = inputEditTextQR;
    this.linearLayout = linearLayout;
    this.main = main;
    this.nativeAdContainer = nativeAdContainer;
    this.pbqr = pbqr;
    this.save = save;
    this.shareImg = shareImg;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root. Attaching is done
    // only by addView when attachToParent is true. Passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_gen_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this labeled block leaves it on the
    // first view not found. For example, if pbqr is absent, the error names pbqr and save,
    // shareImg and textViewTitle are never looked up.
    missingId: {
      id = R.id.ad_loading_notify;
      TextView adLoadingNotify = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingNotify == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.cons_txtbox;
      ConstraintLayout consTxtbox = ViewBindings.findChildViewById(rootView, id);
      if (consTxtbox == null) {
        break missingId;
      }

      id = R.id.contrai_generated;
      ConstraintLayout contraiGenerated = ViewBindings.findChildViewById(rootView, id);
      if (contraiGenerated == null) {
        break missingId;
      }

      id = R.id.imgQRcode;
      ImageView imgQRcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRcode == null) {
        break missingId;
      }

      id = R.id.inputEditTextQR;
      TextInputEditText inputEditTextQR = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextQR == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // main is the root view, so it is cast from rootView rather than looked up among the
      // children. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.native_ad_container;
      ConstraintLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.pbqr;
      ProgressBar pbqr = ViewBindings.findChildViewById(rootView, id);
      if (pbqr == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextInputLayout textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups found a view; the same cast is applied to
      // rootView for the root field.
      return new ActivityGenQrcodeBinding((ConstraintLayout) rootView, adLoadingNotify, buttonAction,
          consTxtbox, contraiGenerated, imgQRcode, inputEditTextQR, linearLayout, main,
          nativeAdContainer, pbqr, save, shareImg, textViewTitle);
    }
    // getResourceName turns the integer id into its full resource name, so the exception message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
