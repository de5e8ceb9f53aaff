package whats.web.app;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

import dev.alam.google.admoblibs.Interstitial.GInterstitialAd;
import dev.alam.google.admoblibs.banner.GAdlistener;
import dev.alam.google.admoblibs.banner.GBannerAd;
import dev.alam.google.admoblibs.banner.GCollapsableBannerAd;
import dev.alam.google.admoblibs.nativead.GNativeAd;

public class AdHelper {
    static String TAG = "de_adheleper";

    /**
     * Preloads through the shared instance with no config or consent gate, so it loads even for
     * screens where ads are turned off.
     */
    public static void initInterstitialPreload(Activity activity) {
        GInterstitialAd.Companion.getInstance(activity).preloadAd();
    }

    /**
     * Checks only the remote per-screen flag before loading for the splash; unlike the show
     * methods there is no consent check here and no continuation callback, so the caller must not
     * wait on this method to proceed.
     */
    public static void initInterstitialPreloadForSplash(String adunit, Activity activity, AnalyticsUtils.Placeholders placeholder) {

        if (!allowAdsOnThisActivity(activity, placeholder)) {
            new ErrorLog("adhelper", "ad is not allow on this activity " + placeholder.name());
            return;
        }

        GInterstitialAd.Companion.getInstance(activity).loadShowAdForSplash(adunit);
    }

    /**
     * Decides whether the remote config permits ads for this placeholder, looked up by the enum
     * constant's name. A missing config entry is logged but treated as allowed, so ads default to
     * on when the remote config has no row for a screen.
     */
    private static boolean allowAdsOnThisActivity(Context activity, AnalyticsUtils.Placeholders placeholder) {
        AdsConfig adsConfig = RemoteAdsConfigUtils.Companion.getInstance(activity).getAdsConfigForActivity(placeholder.name());

        // Null means no config for this placeholder name; returning true here is what makes an
        // unconfigured screen show ads rather than hide them.
        if (adsConfig == null) {
            new ErrorLog("adhelper", "adsconfig is null");
            return true;
        }
        return adsConfig.getShow_ads();
    }

    /**
     * Banner with the default size. The remote per-screen flag and consent are checked, and
     * the adsloading view is never touched, so it keeps whatever visibility the layout gave it.
     */
    public static void loadBanner(Activity activity, ViewGroup viewGroup, TextView adsloading, AnalyticsUtils.Placeholders placeholder) {
        if (!allowAdsOnThisActivity(activity, placeholder)) {
            new ErrorLog("adhelper", "ad is not allow on this activity " + placeholder.name());
            return;
        }

        if (!AdConsentUtils.Companion.getInstance(activity).canShowAdsWithConsent()) {
            new ErrorLog("adhelper", "Ads consent not getther");
            return;
        }

        GBannerAd mGBannerAd = new GBannerAd(activity, new GAdlistener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onFailedToShow() {
            }

            @Override
            public void onShow() {
            }
        }, viewGroup);
        mGBannerAd.showBanner();
    }

    // show inline adaptive banner ad
    public static void loadInlineAdaptiveBanner(Activity activity, ViewGroup adcontainer, TextView adloading, AnalyticsUtils.Placeholders placeholder) {
        if (!allowAdsOnThisActivity(activity, placeholder)) {
            new ErrorLog("adhelper", "ad is not allow on this activity " + placeholder.name());
            return;
        }

        if (!AdConsentUtils.Companion.getInstance(activity).canShowAdsWithConsent()) {
            new ErrorLog("adhelper", "Ads consent not getther");
            return;
        }

        GBannerAd mGBannerAd = new GBannerAd(activity, new GAdlistener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onFailedToShow() {
            }

            @Override
            public void onShow() {
            }
        }, adcontainer);
        mGBannerAd.showInlineAdaptiveBanner(activity);

    }


    /**
     * Same gates as the default banner but with a caller-chosen AdSize. The loading label is shown
     * on error and hidden once loaded, so it doubles as an error indicator after a failed load.
     */
    public static void loadBanner(Activity activity, ViewGroup viewGroup, TextView adsloading, AdSize adsize, AnalyticsUtils.Placeholders placeholder) {

        if (!allowAdsOnThisActivity(activity, placeholder)) {
            new ErrorLog("adhelper", "ad is not allow on this activity " + placeholder.name());
            return;
        }

        if (!AdConsentUtils.Companion.getInstance(activity).canShowAdsWithConsent()) {
            new ErrorLog("adhelper", "Ads consent not getther");
            return;
        }

        GBannerAd mGBannerAd = new GBannerAd(activity, new GAdlistener() {
            @Override
            public void onError(String message) {
                adsloading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                adsloading.setVisibility(View.GONE);
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onFailedToShow() {
            }

            @Override
            public void onShow() {
            }
        }, viewGroup);
        mGBannerAd.showBanner(adsize);
    }


    /**
     * Every exit path must call onMoveNext exactly as the caller's only continuation: gate
     * refusals, load errors, show failures and dismissal all advance, so navigation never waits on
     * an ad that will not appear.
     */
    public static void showInterstitial(Activity activity, AnalyticsUtils.Placeholders placeholder, OnNextListener onNextListener) {
        if (!allowAdsOnThisActivity(activity, placeholder)) {
            new ErrorLog("adhelper", "ad is not allow on this activity " + placeholder.name());
            onNextListener.onMoveNext();
            return;
        }

        if (!AdConsentUtils.Companion.getInstance(activity).canShowAdsWithConsent()) {
            new ErrorLog("adhelper", "Ads consent not getther");
            onNextListener.onMoveNext();
            return;
        }

        GInterstitialAd interstitialAd = new GInterstitialAd(activity);
        // onAdLoaded deliberately does not advance: continuing there would move on while the ad is
        // still on screen. Advancing happens on dismiss, error or failure to show.
        interstitialAd.showAd(new GAdlistener() {
            @Override
            public void onError(String message) {
                onNextListener.onMoveNext();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onDismiss() {
                onNextListener.onMoveNext();
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onFailedToShow() {
                onNextListener.onMoveNext();
            }
        });

    }


    /**
     * Same gate-then-continue contract as showInterstitial; the only difference in the shown code
     * is that load errors are also written to logcat under TAG.
     */
    public static void showInterstitialForSplash(Activity activity, AnalyticsUtils.Placeholders placeholder, OnNextListener onNextListener) {
        if (!allowAdsOnThisActivity(activity, placeholder)) {
            new ErrorLog("adhelper", "ad is not allow on this activity " + placeholder.name());
            onNextListener.onMoveNext();
            return;
        }

        if (!AdConsentUtils.Companion.getInstance(activity).canShowAdsWithConsent()) {
            new ErrorLog("adhelper", "Ads consent not getther");
            onNextListener.onMoveNext();
            return;
        }

        GInterstitialAd interstitialAd = new GInterstitialAd(activity);
        interstitialAd.showAd(new GAdlistener() {
            @Override
            public void onError(String message) {
                Log.e(TAG, "onError: " + message);
                onNextListener.onMoveNext();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onDismiss() {
                onNextListener.onMoveNext();
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onFailedToShow() {
                onNextListener.onMoveNext();
            }
        });

    }


    /**
     * Overload without a loading view; requires both the remote flag and consent, and only logs
     * load results to logcat.
     */
    public static void loadBanner(Activity activity, ViewGroup viewGroup, AnalyticsUtils.Placeholders placeholder) {
        if (!allowAdsOnThisActivity(activity, placeholder)) {
            new ErrorLog("adhelper", "ad is not allow on this activity " + placeholder.name());
            return;
        }

        if (!AdConsentUtils.Companion.getInstance(activity).canShowAdsWithConsent()) {
            new ErrorLog("adhelper", "Ads consent not getther");
            return;
        }


        GBannerAd mGBannerAd = new GBannerAd(activity, new GAdlistener() {
            @Override
            public void onError(String message) {
                Log.e(TAG, "onError: " + message);
            }

            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded: ");
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onFailedToShow() {
            }

            @Override
            public void onShow() {
            }
        }, viewGroup);
        mGBannerAd.showBanner();
    }


    /**
     * Collapsible banner in its default position, gated on the remote flag and consent.
     */
    public static void loadCollapsibleBanner(Activity activity, ViewGroup viewGroup, AnalyticsUtils.Placeholders placeholder) {
        if (!allowAdsOnThisActivity(activity, placeholder)) {
            new ErrorLog("adhelper", "ad is not allow on this activity " + placeholder.name());
            return;
        }

        if (!AdConsentUtils.Companion.getInstance(activity).canShowAdsWithConsent()) {
            new ErrorLog("adhelper", "Ads consent not getther");
            return;
        }

        GCollapsableBannerAd mGCollapsableBannerAd = new GCollapsableBannerAd(activity, viewGroup, new GAdlistener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onFailedToShow() {
            }

            @Override
            public void onShow() {
            }
        });
        mGCollapsableBannerAd.showBanner();

    }


    /**
     * position is passed straight to the banner library unchecked; its accepted values are defined
     * there.
     */
    public static void loadCollapsibleBanner(Activity activity, ViewGroup viewGroup, String position, AnalyticsUtils.Placeholders placeholder) {

        if (!allowAdsOnThisActivity(activity, placeholder)) {
            new ErrorLog("adhelper", "ad is not allow on this activity " + placeholder.name());
            return;
        }

        if (!AdConsentUtils.Companion.getInstance(activity).canShowAdsWithConsent()) {
            new ErrorLog("adhelper", "Ads consent not getther");
            return;
        }

        GCollapsableBannerAd mGCollapsableBannerAd = new GCollapsableBannerAd(activity, viewGroup, new GAdlistener() {

            @Override
            public void onError(String message) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onFailedToShow() {
            }

            @Override
            public void onShow() {
            }
        });

        mGCollapsableBannerAd.showBanner(position);
    }


    /**
     * On error the label text is replaced but its visibility is left as is; it is hidden only when
     * the ad is shown, so a failed load leaves the error text visible.
     */
    public static void loadCollapsibleBanner(Activity activity, ViewGroup viewGroup, TextView textView, String position, AnalyticsUtils.Placeholders placeholder) {
        if (!allowAdsOnThisActivity(activity, placeholder)) {
            new ErrorLog("adhelper", "ad is not allow on this activity " + placeholder.name());
            return;
        }

        if (!AdConsentUtils.Companion.getInstance(activity).canShowAdsWithConsent()) {
            new ErrorLog("adhelper", "Ads consent not getther");
            return;
        }

        GCollapsableBannerAd mGCollapsableBannerAd = new GCollapsableBannerAd(activity, viewGroup, new GAdlistener() {
            @Override
            public void onError(String message) {
                textView.setText("Loading add error...");
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onFailedToShow() {
            }

            @Override
            public void onShow() {
                textView.setVisibility(View.GONE);
            }
        });

        mGCollapsableBannerAd.showBanner(position);
    }


    /**
     * Hides both the container and the loading label when ads are not allowed or consent is
     * missing, so no empty ad slot stays on screen. Both are made visible before loading because
     * an earlier refusal may have hidden them.
     */
    public static void loadNativeAds(Activity activity, ViewGroup viewGroup, TextView adLoading, AnalyticsUtils.Placeholders placeholder) {

        if (!allowAdsOnThisActivity(activity, placeholder)) {
            viewGroup.setVisibility(View.GONE);
            adLoading.setVisibility(View.GONE);
            new ErrorLog("adhelper", "ad is not allow on this activity " + placeholder.name());
            return;
        }

        if (!AdConsentUtils.Companion.getInstance(activity).canShowAdsWithConsent()) {
            new ErrorLog("adhelper", "Ads consent not getther");
            viewGroup.setVisibility(View.GONE);
            adLoading.setVisibility(View.GONE);
            return;
        }

        viewGroup.setVisibility(View.VISIBLE);
        adLoading.setVisibility(View.VISIBLE);

        GNativeAd mGNativeAd = new GNativeAd(activity, viewGroup);
        mGNativeAd.showNativeAd(new GAdlistener() {
            @Override
            public void onError(String message) {
                // An error shows the loading label again but leaves the container visible.
                adLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                // INVISIBLE rather than GONE keeps the label's space in the layout, so the ad area
                // does not shift when it disappears.
                adLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onFailedToShow() {
            }

            @Override
            public void onShow() {
                adLoading.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Template-based native ad. Unlike the other loadNativeAds overload, a refusal leaves the
     * container and label visibility untouched, so the caller's layout decides what shows when ads
     * are off; the label is removed with GONE once the ad loads or shows.
     */
    public static void loadNativeAds(Activity activity, ViewGroup viewGroup, TextView adLoading, int resTemplate, AnalyticsUtils.Placeholders placeholder) {
        if (!allowAdsOnThisActivity(activity, placeholder)) {
            new ErrorLog("adhelper", "ad is not allow on this activity " + placeholder.name());
            return;
        }

        if (!AdConsentUtils.Companion.getInstance(activity).canShowAdsWithConsent()) {
            new ErrorLog("adhelper", "Ads consent not getther");
            return;
        }

        GNativeAd mGNativeAd = new GNativeAd(activity, viewGroup);
        mGNativeAd.showNativeAd(resTemplate, new GAdlistener() {
            @Override
            public void onError(String message) {
                adLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                adLoading.setVisibility(View.GONE);
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onFailedToShow() {
            }

            @Override
            public void onShow() {
                adLoading.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Continuation for interstitial flows; for each show call the code makes this the caller's
     * only signal to continue.
     */
    public interface OnNextListener {
        void onMoveNext();
    }

}
