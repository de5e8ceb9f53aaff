/*
 * Binds the activity_splash layout to typed view fields. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind looks up seven child ids in a fixed order, then
 * either builds an instance holding all of them or throws, naming the first id it could not find.
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is set once and is non-null from then on.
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

import com.airbnb.lottie.LottieAnimationView;

import whats.web.app.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed as ConstraintLayout because bind casts the view it was
     * given to that type; it stays private and is read through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adLoadingNotify;

    @NonNull
    public final LottieAnimationView animatin;

    @NonNull
    public final AppCompatButton getStarted;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ConstraintLayout nativeAdContainer;

    @NonNull
    public final TextView tvSubscribe;

    @NonNull
    public final TextView welcome;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adLoadingNotify,
            @NonNull LottieAnimationView animatin, @NonNull AppCompatButton getStarted,
            @NonNull ImageView imgLogo, @NonNull ConstraintLayout nativeAdContainer,
            @NonNull TextView tvSubscribe, @NonNull TextView welcome) {
        this.rootView = rootView;
        this.adLoadingNotify = adLoadingNotify;
        this.animatin = animatin;
        this.getStarted = getStarted;
        this.imgLogo = imgLogo;
        this.nativeAdContainer = nativeAdContainer;
        this.tvSubscribe = tvSubscribe;
        this.welcome = welcome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // own layout attributes are dropped and it is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the root get layout params suited
        // to parent, and leaves attaching as a separate step below.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent here
            // throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id still in id.
        int id;
        missingId: {
            // Lookups run in field order, so if several views are missing only the first one,
            // starting with ad_loading_notify, is reported.
            id = R.id.ad_loading_notify;
            TextView adLoadingNotify = ViewBindings.findChildViewById(rootView, id);
            if (adLoadingNotify == null) {
                break missingId;
            }

            id = R.id.animatin;
            LottieAnimationView animatin = ViewBindings.findChildViewById(rootView, id);
            if (animatin == null) {
                break missingId;
            }

            id = R.id.getStarted;
            AppCompatButton getStarted = ViewBindings.findChildViewById(rootView, id);
            if (getStarted == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.native_ad_container;
            ConstraintLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.tv_subscribe;
            TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribe == null) {
                break missingId;
            }

            id = R.id.welcome;
            TextView welcome = ViewBindings.findChildViewById(rootView, id);
            if (welcome == null) {
                break missingId;
            }

            // The cast works only if the layout's root is a ConstraintLayout; any other root type
            // throws ClassCastException even though every lookup passed.
            return new ActivitySplashBinding((ConstraintLayout) rootView, adLoadingNotify,
                    animatin, getStarted, imgLogo, nativeAdContainer, tvSubscribe,
                    welcome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the package:type/entry form, so a missing welcome view gives a
        // message ending in id/welcome; the error is an unchecked NullPointerException, so callers
        // are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
