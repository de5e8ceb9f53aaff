/*
 * Binds the activity_direct_chat layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up eleven required child views by id and stores them, with the
 * root, in one object whose fields are final. The lookups run in a fixed order and stop at the
 * first view not found. That view is reported by its resource name in a NullPointerException, so
 * no partly filled binding is ever returned.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import whats.web.app.R;

public final class ActivityDirectChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adLoadingNotify;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final MaterialCardView cardMessage;

  @NonNull
  public final MaterialCardView cardNative;

  @NonNull
  public final MaterialCardView cardPhone;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final EditText editPhoneNo;

  @NonNull
  public final ConstraintLayout nativeAdContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView topmsg;

  private ActivityDirectChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adLoadingNotify, @NonNull AppCompatButton btnSend,
      @NonNull MaterialCardView cardMessage, @NonNull MaterialCardView cardNative,
      @NonNull MaterialCardView cardPhone, @NonNull CountryCodePicker ccp,
      @NonNull EditText editMessage, @NonNull EditText editPhoneNo,
      @NonNull ConstraintLayout nativeAdContainer, @NonNull TextView textView,
      @NonNull TextView topmsg) {
    this.rootView = rootView;
    this.adLoadingNotify = adLoadingNotify;
    this.btnSend = btnSend;
    this.cardMessage = cardMessage;
    this.cardNative = cardNative;
    this.cardPhone = cardPhone;
    this.ccp = ccp;
    this.editMessage = editMessage;
    this.editPhoneNo = editPhoneNo;
    this.nativeAdContainer = nativeAdContainer;
    this.textView = textView;
    this.topmsg = topmsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent;
    // attaching happens only through addView when asked. Passing attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_direct_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves id on
    // the first view that was not found, and the views after it are never checked. For example, if
    // card_native is absent, the message names card_native even if later views are absent too.
    missingId: {
      id = R.id.ad_loading_notify;
      TextView adLoadingNotify = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingNotify == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.card_message;
      MaterialCardView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.card_native;
      MaterialCardView cardNative = ViewBindings.findChildViewById(rootView, id);
      if (cardNative == null) {
        break missingId;
      }

      id = R.id.card_phone;
      MaterialCardView cardPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardPhone == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edit_message;
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.edit_phone_no;
      EditText editPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNo == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      ConstraintLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topmsg;
      TextView topmsg = ViewBindings.findChildViewById(rootView, id);
      if (topmsg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new ActivityDirectChatBinding((ConstraintLayout) rootView, adLoadingNotify, btnSend,
          cardMessage, cardNative, cardPhone, ccp, editMessage, editPhoneNo, nativeAdContainer,
          textView, topmsg);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
