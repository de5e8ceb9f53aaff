/*
 * Binds the banner_announce_native_layout tree, whose root is a Google Mobile Ads NativeAdView.
 * Its children, among them a MediaView, an AdChoicesView, a RatingBar and a Button, become
 * reachable as typed fields. inflate builds the tree and passes it to bind. bind finds seventeen
 * children by ID in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. The root is exposed twice, through getRoot and through admobAppInstallRootView, and
 * both hold the same object.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import whats.web.app.R;

public final class BannerAnnounceNativeLayoutBinding implements ViewBinding {
  /**
   * Stored as a NativeAdView so getRoot can return that type directly, narrowing ViewBinding's
   * View return type.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final AdChoicesView adChoicesContainer;

  @NonNull
  public final ConstraintLayout adEtc;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * This is the same instance as rootView, set by a cast in bind rather than by searching for an
   * ID.
   */
  @NonNull
  public final NativeAdView admobAppInstallRootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView cubiInterstitialSquareIcon;

  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final CardView viewNativeRoot;

  /**
   * Takes the root first and then the eighteen public views in field order. bind passes rootView
   * twice, once for the private field and once as admobAppInstallRootView.
   */
  private BannerAnnounceNativeLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull AdChoicesView adChoicesContainer, @NonNull ConstraintLayout adEtc,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull TextView adPrice,
      @NonNull RatingBar adStars, @NonNull TextView adStore,
      @NonNull NativeAdView admobAppInstallRootView, @NonNull ConstraintLayout buttonLayout,
      @NonNull ImageView cubiInterstitialSquareIcon, @NonNull LinearLayout llStars,
      @NonNull ConstraintLayout parentConstraintLayout, @NonNull TextView tvAd,
      @NonNull ConstraintLayout viewContainer, @NonNull CardView viewNativeRoot) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adChoicesContainer = adChoicesContainer;
    this.adEtc = adEtc;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.admobAppInstallRootView = admobAppInstallRootView;
    this.buttonLayout = buttonLayout;
    this.cubiInterstitialSquareIcon = cubiInterstitialSquareIcon;
    this.llStars = llStars;
    this.parentConstraintLayout = parentConstraintLayout;
    this.tvAd = tvAd;
    this.viewContainer = viewContainer;
    this.viewNativeRoot = viewNativeRoot;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAnnounceNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAnnounceNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the NativeAdView root receive LayoutParams that match that parent, while
    // attaching stays with the addView call below. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.banner_announce_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAnnounceNativeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order written, and each sets id first. For example, if ad_body and
      // ad_price are both absent, the block breaks at ad_body and only ad_body is named.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_choices_container;
      // The assignment casts to the Mobile Ads AdChoicesView type, so a different view class
      // carrying this ID throws ClassCastException instead of reaching the missing-ID path.
      AdChoicesView adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.adEtc;
      ConstraintLayout adEtc = ViewBindings.findChildViewById(rootView, id);
      if (adEtc == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // A MediaView is required here too; the same cast rule applies, so only a MediaView with
      // ad_media lets binding continue.
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so it can never be missing. The cast
      // throws ClassCastException if the root is not a NativeAdView, and it happens after ten
      // children have already been found.
      NativeAdView admobAppInstallRootView = (NativeAdView) rootView;

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cubi_interstitial_square_icon;
      ImageView cubiInterstitialSquareIcon = ViewBindings.findChildViewById(rootView, id);
      if (cubiInterstitialSquareIcon == null) {
        break missingId;
      }

      id = R.id.ll_stars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.parent_constraint_layout;
      ConstraintLayout parentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_native_root;
      CardView viewNativeRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewNativeRoot == null) {
        break missingId;
      }

      // Reaching this line means all seventeen lookups succeeded, so no field of the new binding
      // is null.
      return new BannerAnnounceNativeLayoutBinding((NativeAdView) rootView, adAdvertiser, adBody,
          adCallToAction, adChoicesContainer, adEtc, adHeadline, adMedia, adPrice, adStars, adStore,
          admobAppInstallRootView, buttonLayout, cubiInterstitialSquareIcon, llStars,
          parentConstraintLayout, tvAd, viewContainer, viewNativeRoot);
    }
    // getResourceName turns the stored int back into its package:type/name string, so the message
    // shows a readable ID instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
