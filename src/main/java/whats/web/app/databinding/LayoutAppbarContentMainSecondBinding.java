/*
 * Binds the layout_appbar_content_main_second layout, whose root must be a ConstraintLayout, to
 * typed references for its required child views. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up every required child by id in a fixed order,
 * then hands all of them to the private constructor. If any lookup comes back null, bind skips
 * construction and throws, naming the id that failed. Callers use getRoot for the top view and the
 * public final fields for children; the object holds no state beyond these references, which are
 * set once.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import whats.web.app.R;

/**
 * Instances can only be created through bind, directly or via inflate, so every field is
 * guaranteed non-null. All fields are final, so a binding always points at the one view tree it
 * was built from. Inflating again yields a new binding.
 */
public final class LayoutAppbarContentMainSecondBinding implements ViewBinding {
  /**
   * This is the ConstraintLayout that bind received, kept private and exposed only through getRoot
   * as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view found under the root with the matching R.id, cast to the
   * declared type when bind runs.
   */
  @NonNull
  public final TextView adLoadingNotify;

  @NonNull
  public final MaterialCardView directChatCard;

  @NonNull
  public final ConstraintLayout directChatContainer;

  @NonNull
  public final ImageView imgDirectChat;

  @NonNull
  public final ImageView imgGeneratorScan;

  @NonNull
  public final ImageView imgMultiCloneBusiness;

  @NonNull
  public final ImageView imgQrScan;

  @NonNull
  public final ImageView imgStatusSaver;

  @NonNull
  public final ImageView imgStatusSaverBusiness;

  @NonNull
  public final ImageView imgTxtRepeat;

  @NonNull
  public final ImageView imgWhatsCleaner;

  @NonNull
  public final ImageView imgWhatsWeb;

  /**
   * Typed as LinearLayout, unlike the ConstraintLayout containers around it. Code that reads it as
   * a ConstraintLayout would need this type changed here, in the constructor and in bind.
   */
  @NonNull
  public final LinearLayout linearMulti;

  @NonNull
  public final MaterialCardView multiCloneBusinessCard;

  @NonNull
  public final ConstraintLayout multiCloneBusinessContainer;

  /**
   * A ConstraintLayout with no paired ImageView or TextView field. Any children it gets at run
   * time are not reachable through this binding.
   */
  @NonNull
  public final ConstraintLayout nativeAdContainer;

  @NonNull
  public final MaterialCardView nativeCard;

  @NonNull
  public final MaterialCardView qrGenerator;

  @NonNull
  public final ConstraintLayout qrGeneratorContainer;

  @NonNull
  public final MaterialCardView qrScanCard;

  @NonNull
  public final ConstraintLayout qrScanContainer;

  /**
   * Typed as a Lottie LottieAnimationView, so callers can use Lottie animation methods on it
   * directly without casting.
   */
  @NonNull
  public final LottieAnimationView removeAd;

  @NonNull
  public final MaterialCardView statusSaverBusinessCard;

  @NonNull
  public final ConstraintLayout statusSaverBusinessContainer;

  @NonNull
  public final MaterialCardView statusSaverCard;

  @NonNull
  public final ConstraintLayout statusSaverContainer;

  @NonNull
  public final TextView subtitleBusinessSaver;

  @NonNull
  public final TextView subtitleMultiAccounts;

  @NonNull
  public final TextView subtitleStatusSaver;

  @NonNull
  public final TextView subtitleWhatsCleaner;

  @NonNull
  public final TextView subtitleWhatsweb;

  /**
   * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar. It is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDirectChat;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGeneratorScan;

  @NonNull
  public final TextView tvMultiCloneBusiness;

  @NonNull
  public final TextView tvMulticlonse;

  @NonNull
  public final TextView tvQrScan;

  @NonNull
  public final TextView tvStatusSaver;

  @NonNull
  public final TextView tvStatusSaverBusiness;

  @NonNull
  public final TextView tvTxtRepeat;

  @NonNull
  public final TextView tvWhatsCleaner;

  @NonNull
  public final TextView tvWhatsWeb;

  @NonNull
  public final TextView tvnewbadge;

  @NonNull
  public final MaterialCardView txtRepeatCard;

  @NonNull
  public final ConstraintLayout txtRepeatContainer;

  @NonNull
  public final MaterialCardView whatsCleanerCard;

  @NonNull
  public final ConstraintLayout whatsCleanerContainer;

  @NonNull
  public final MaterialCardView whatsWebCard;

  @NonNull
  public final ConstraintLayout whatsWebContainer;

  /**
   * Private, and reached only from the single call in bind. The parameter order must match that
   * call position by position; since many arguments share a type, swapping two would still compile
   * but bind the wrong views.
   */
  private LayoutAppbarContentMainSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adLoadingNotify, @NonNull MaterialCardView directChatCard,
      @NonNull ConstraintLayout directChatContainer, @NonNull ImageView imgDirectChat,
      @NonNull ImageView imgGeneratorScan, @NonNull ImageView imgMultiCloneBusiness,
      @NonNull ImageView imgQrScan, @NonNull ImageView imgStatusSaver,
      @NonNull ImageView imgStatusSaverBusiness, @NonNull ImageView imgTxtRepeat,
      @NonNull ImageView imgWhatsCleaner, @NonNull ImageView imgWhatsWeb,
      @NonNull LinearLayout linearMulti, @NonNull MaterialCardView multiCloneBusinessCard,
      @NonNull ConstraintLayout multiCloneBusinessContainer,
      @NonNull ConstraintLayout nativeAdContainer, @NonNull MaterialCardView nativeCard,
      @NonNull MaterialCardView qrGenerator, @NonNull ConstraintLayout qrGeneratorContainer,
      @NonNull MaterialCardView qrScanCard, @NonNull ConstraintLayout qrScanContainer,
      @NonNull LottieAnimationView removeAd, @NonNull MaterialCardView statusSaverBusinessCard,
      @NonNull ConstraintLayout statusSaverBusinessContainer,
      @NonNull MaterialCardView statusSaverCard, @NonNull ConstraintLayout statusSaverContainer,
      @NonNull TextView subtitleBusinessSaver, @NonNull TextView subtitleMultiAccounts,
      @NonNull TextView subtitleStatusSaver, @NonNull TextView subtitleWhatsCleaner,
      @NonNull TextView subtitleWhatsweb, @NonNull Toolbar toolbar,
      @NonNull TextView tvDirectChat, @NonNull TextView tvFeedback,
      @NonNull TextView tvGeneratorScan, @NonNull TextView tvMultiCloneBusiness,
      @NonNull TextView tvMulticlonse, @NonNull TextView tvQrScan,
      @NonNull TextView tvStatusSaver, @NonNull TextView tvStatusSaverBusiness,
      @NonNull TextView tvTxtRepeat, @NonNull TextView tvWhatsCleaner,
      @NonNull TextView tvWhatsWeb, @NonNull TextView tvnewbadge,
      @NonNull MaterialCardView txtRepeatCard, @NonNull ConstraintLayout txtRepeatContainer,
      @NonNull MaterialCardView whatsCleanerCard, @NonNull ConstraintLayout whatsCleanerContainer,
      @NonNull MaterialCardView whatsWebCard, @NonNull ConstraintLayout whatsWebContainer) {
    // Plain field assignments with no checks. bind has already rejected nulls, and the @NonNull
    // annotations only document that.
    this.rootView = rootView;
    this.adLoadingNotify = adLoadingNotify;
    this.directChatCard = directChatCard;
    this.directChatContainer = directChatContainer;
    this.imgDirectChat = imgDirectChat;
    this.imgGeneratorScan = imgGeneratorScan;
    this.imgMultiCloneBusiness = imgMultiCloneBusiness;
    this.imgQrScan = imgQrScan;
    this.imgStatusSaver = imgStatusSaver;
    this.imgStatusSaverBusiness = imgStatusSaverBusiness;
    this.imgTxtRepeat = imgTxtRepeat;
    this.imgWhatsCleaner = imgWhatsCleaner;
    this.imgWhatsWeb = imgWhatsWeb;
    this.linearMulti = linearMulti;
    this.multiCloneBusinessCard = multiCloneBusinessCard;
    this.multiCloneBusinessContainer = multiCloneBusinessContainer;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeCard = nativeCard;
    this.qrGenerator = qrGenerator;
    this.qrGeneratorContainer = qrGeneratorContainer;
    this.qrScanCard = qrScanCard;
    this.qrScanContainer = qrScanContainer;
    this.removeAd = removeAd;
    this.statusSaverBusinessCard = statusSaverBusinessCard;
    this.statusSaverBusinessContainer = statusSaverBusinessContainer;
    this.statusSaverCard = statusSaverCard;
    this.statusSaverContainer = statusSaverContainer;
    this.subtitleBusinessSaver = subtitleBusinessSaver;
    this.subtitleMultiAccounts = subtitleMultiAccounts;
    this.subtitleStatusSaver = subtitleStatusSaver;
    this.subtitleWhatsCleaner = subtitleWhatsCleaner;
    this.subtitleWhatsweb = subtitleWhatsweb;
    this.toolbar = toolbar;
    this.tvDirectChat = tvDirectChat;
    this.tvFeedback = tvFeedback;
    this.tvGeneratorScan = tvGeneratorScan;
    this.tvMultiCloneBusiness = tvMultiCloneBusiness;
    this.tvMulticlonse = tvMulticlonse;
    this.tvQrScan = tvQrScan;
    this.tvStatusSaver = tvStatusSaver;
    this.tvStatusSaverBusiness = tvStatusSaverBusiness;
    this.tvTxtRepeat = tvTxtRepeat;
    this.tvWhatsCleaner = tvWhatsCleaner;
    this.tvWhatsWeb = tvWhatsWeb;
    this.tvnewbadge = tvnewbadge;
    this.txtRepeatCard = txtRepeatCard;
    this.txtRepeatContainer = txtRepeatContainer;
    this.whatsCleanerCard = whatsCleanerCard;
    this.whatsCleanerContainer = whatsCleanerContainer;
    this.whatsWebCard = whatsWebCard;
    this.whatsWebContainer = whatsWebContainer;
  }

  /**
   * Returns the same root object on every call. If the binding came from inflate with
   * attachToParent false, this view has no parent until the caller adds it, for example with
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. LayoutInflater then has no parent to build
   * LayoutParams from, so the root's layout_width and layout_height attributes are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static LayoutAppbarContentMainSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced without a
   * check. With a non-null parent and false, the parent only supplies LayoutParams for the root.
   */
  @NonNull
  public static LayoutAppbarContentMainSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants attaching. With true, LayoutInflater.inflate returns
    // the parent rather than the inflated root, so bind would search the parent and cast it to
    // ConstraintLayout. Attaching by hand afterward keeps root pointing at the layout's own top
    // view.
    View root = inflater.inflate(R.layout.layout_appbar_content_main_second, parent, false);
    // addView runs before bind. So if bind later throws for a missing child, the incomplete tree
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates out of inflate unchanged. Callers never receive a half-built
    // binding.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds a view for each required id. Each
   * lookup goes through ViewBindings.findChildViewById, which searches the views under rootView. A
   * lookup stops the block only when it returns null. A view found with the right id but the wrong
   * class throws ClassCastException at the assignment instead of reaching the missing-view report.
   */
  @NonNull
  public static LayoutAppbarContentMainSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Labeled block used as a structured goto. Any break skips all remaining lookups and the
    // constructor call and lands at the error path below, with id still holding the value that
    // failed. The only way out without an exception is the return inside the block.
    missingId: {
      // Lookups run in this fixed order, and the first null wins. For example, if both
      // ad_loading_notify and toolbar were absent, only ad_loading_notify would be reported.
      // Reordering these blocks changes which id appears in the message.
      id = R.id.ad_loading_notify;
      TextView adLoadingNotify = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingNotify == null) {
        break missingId;
      }

      id = R.id.direct_chat_card;
      MaterialCardView directChatCard = ViewBindings.findChildViewById(rootView, id);
      if (directChatCard == null) {
        break missingId;
      }

      id = R.id.direct_chat_container;
      ConstraintLayout directChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (directChatContainer == null) {
        break missingId;
      }

      id = R.id.img_direct_chat;
      ImageView imgDirectChat = ViewBindings.findChildViewById(rootView, id);
      if (imgDirectChat == null) {
        break missingId;
      }

      id = R.id.img_generator_scan;
      ImageView imgGeneratorScan = ViewBindings.findChildViewById(rootView, id);
      if (imgGeneratorScan == null) {
        break missingId;
      }

      id = R.id.img_multi_clone_business;
      ImageView imgMultiCloneBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiCloneBusiness == null) {
        break missingId;
      }

      id = R.id.img_qr_scan;
      ImageView imgQrScan = ViewBindings.findChildViewById(rootView, id);
      if (imgQrScan == null) {
        break missingId;
      }

      id = R.id.img_status_saver;
      ImageView imgStatusSaver = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusSaver == null) {
        break missingId;
      }

      id = R.id.img_status_saver_business;
      ImageView imgStatusSaverBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusSaverBusiness == null) {
        break missingId;
      }

      id = R.id.img_txt_repeat;
      ImageView imgTxtRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtRepeat == null) {
        break missingId;
      }

      id = R.id.img_whats_cleaner;
      ImageView imgWhatsCleaner = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsCleaner == null) {
        break missingId;
      }

      id = R.id.img_whats_web;
      ImageView imgWhatsWeb = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsWeb == null) {
        break missingId;
      }

      // A LinearLayout is expected here. If the layout holds a different ViewGroup under this id,
      // the implicit cast on assignment throws, because generic type inference inserts a
      // checkcast.
      id = R.id.linear_multi;
      LinearLayout linearMulti = ViewBindings.findChildViewById(rootView, id);
      if (linearMulti == null) {
        break missingId;
      }

      id = R.id.multi_clone_business_card;
      MaterialCardView multiCloneBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (multiCloneBusinessCard == null) {
        break missingId;
      }

      id = R.id.multi_clone_business_container;
      ConstraintLayout multiCloneBusinessContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiCloneBusinessContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      ConstraintLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.native_card;
      MaterialCardView nativeCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeCard == null) {
        break missingId;
      }

      id = R.id.qr_generator;
      MaterialCardView qrGenerator = ViewBindings.findChildViewById(rootView, id);
      if (qrGenerator == null) {
        break missingId;
      }

      id = R.id.qr_generator_container;
      ConstraintLayout qrGeneratorContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrGeneratorContainer == null) {
        break missingId;
      }

      id = R.id.qr_scan_card;
      MaterialCardView qrScanCard = ViewBindings.findChildViewById(rootView, id);
      if (qrScanCard == null) {
        break missingId;
      }

      id = R.id.qr_scan_container;
      ConstraintLayout qrScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrScanContainer == null) {
        break missingId;
      }

      // The Lottie view must exist in the layout like every other view. Omitting it from a layout
      // variant makes bind throw even though nothing else is missing.
      id = R.id.remove_ad;
      LottieAnimationView removeAd = ViewBindings.findChildViewById(rootView, id);
      if (removeAd == null) {
        break missingId;
      }

      id = R.id.status_saver_business_card;
      MaterialCardView statusSaverBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (statusSaverBusinessCard == null) {
        break missingId;
      }

      id = R.id.status_saver_business_container;
      ConstraintLayout statusSaverBusinessContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusSaverBusinessContainer == null) {
        break missingId;
      }

      id = R.id.status_saver_card;
      MaterialCardView statusSaverCard = ViewBindings.findChildViewById(rootView, id);
      if (statusSaverCard == null) {
        break missingId;
      }

      id = R.id.status_saver_container;
      ConstraintLayout statusSaverContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusSaverContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_business_saver;
      TextView subtitleBusinessSaver = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBusinessSaver == null) {
        break missingId;
      }

      id = R.id.subtitle_multi_accounts;
      TextView subtitleMultiAccounts = ViewBindings.findChildViewById(rootView, id);
      if (subtitleMultiAccounts == null) {
        break missingId;
      }

      id = R.id.subtitle_status_saver;
      TextView subtitleStatusSaver = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStatusSaver == null) {
        break missingId;
      }

      id = R.id.subtitle_whats_cleaner;
      TextView subtitleWhatsCleaner = ViewBindings.findChildViewById(rootView, id);
      if (subtitleWhatsCleaner == null) {
        break missingId;
      }

      id = R.id.subtitle_whatsweb;
      TextView subtitleWhatsweb = ViewBindings.findChildViewById(rootView, id);
      if (subtitleWhatsweb == null) {
        break missingId;
      }

      // Found by the same search as the other views. The layout must keep this id on an AndroidX
      // Toolbar, since a framework Toolbar would fail the implicit cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_direct_chat;
      TextView tvDirectChat = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectChat == null) {
        break missingId;
      }

      // The id name is used as written in the layout. Renaming it there means updating
      // R.id.tvFeedback here and the field name.
      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_generator_scan;
      TextView tvGeneratorScan = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratorScan == null) {
        break missingId;
      }

      id = R.id.tv_multi_clone_business;
      TextView tvMultiCloneBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiCloneBusiness == null) {
        break missingId;
      }

      id = R.id.tv_multiclonse;
      TextView tvMulticlonse = ViewBindings.findChildViewById(rootView, id);
      if (tvMulticlonse == null) {
        break missingId;
      }

      id = R.id.tv_qr_scan;
      TextView tvQrScan = ViewBindings.findChildViewById(rootView, id);
      if (tvQrScan == null) {
        break missingId;
      }

      id = R.id.tv_status_saver;
      TextView tvStatusSaver = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSaver == null) {
        break missingId;
      }

      id = R.id.tv_status_saver_business;
      TextView tvStatusSaverBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSaverBusiness == null) {
        break missingId;
      }

      id = R.id.tv_txt_repeat;
      TextView tvTxtRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtRepeat == null) {
        break missingId;
      }

      id = R.id.tv_whats_cleaner;
      TextView tvWhatsCleaner = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsCleaner == null) {
        break missingId;
      }

      id = R.id.tv_whats_web;
      TextView tvWhatsWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsWeb == null) {
        break missingId;
      }

      // As with tvFeedback, the resource id and field name match exactly. A rename in the XML must
      // be mirrored in this lookup.
      id = R.id.tvnewbadge;
      TextView tvnewbadge = ViewBindings.findChildViewById(rootView, id);
      if (tvnewbadge == null) {
        break missingId;
      }

      id = R.id.txt_repeat_card;
      MaterialCardView txtRepeatCard = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeatCard == null) {
        break missingId;
      }

      id = R.id.txt_repeat_container;
      ConstraintLayout txtRepeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeatContainer == null) {
        break missingId;
      }

      id = R.id.whats_cleaner_card;
      MaterialCardView whatsCleanerCard = ViewBindings.findChildViewById(rootView, id);
      if (whatsCleanerCard == null) {
        break missingId;
      }

      id = R.id.whats_cleaner_container;
      ConstraintLayout whatsCleanerContainer = ViewBindings.findChildViewById(rootView, id);
      if (whatsCleanerContainer == null) {
        break missingId;
      }

      id = R.id.whats_web_card;
      MaterialCardView whatsWebCard = ViewBindings.findChildViewById(rootView, id);
      if (whatsWebCard == null) {
        break missingId;
      }

      // Last lookup. Once this succeeds, every local below is non-null, and control falls through
      // to the constructor call.
      id = R.id.whats_web_container;
      ConstraintLayout whatsWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (whatsWebContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed. A root of another
      // type therefore fails here with ClassCastException, not with the missing-view message.
      // Arguments follow the constructor's parameter order exactly.
      return new LayoutAppbarContentMainSecondBinding((ConstraintLayout) rootView, adLoadingNotify,
          directChatCard, directChatContainer, imgDirectChat, imgGeneratorScan,
          imgMultiCloneBusiness, imgQrScan, imgStatusSaver, imgStatusSaverBusiness, imgTxtRepeat,
          imgWhatsCleaner, imgWhatsWeb, linearMulti, multiCloneBusinessCard,
          multiCloneBusinessContainer, nativeAdContainer, nativeCard, qrGenerator,
          qrGeneratorContainer, qrScanCard, qrScanContainer, removeAd, statusSaverBusinessCard,
          statusSaverBusinessContainer, statusSaverCard, statusSaverContainer, subtitleBusinessSaver,
          subtitleMultiAccounts, subtitleStatusSaver, subtitleWhatsCleaner, subtitleWhatsweb,
          toolbar, tvDirectChat, tvFeedback, tvGeneratorScan, tvMultiCloneBusiness, tvMulticlonse,
          tvQrScan, tvStatusSaver, tvStatusSaverBusiness, tvTxtRepeat, tvWhatsCleaner, tvWhatsWeb,
          tvnewbadge, txtRepeatCard, txtRepeatContainer, whatsCleanerCard, whatsCleanerContainer,
          whatsWebCard, whatsWebContainer);
    }
    // The name is resolved only on failure, so successful binds never touch Resources.
    // getResourceName turns the recorded int into a package:type/entry string, for example ending
    // in id/toolbar when the toolbar lookup broke out. For an id unknown to these Resources it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException so callers see the same exception type as for a null
    // dereference. The message carries the resolved resource name, pointing at the exact id
    // missing from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
