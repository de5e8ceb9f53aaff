/*
 * Binds the activity_subscription layout to thirty typed child view fields: buttons, image views,
 * guidelines, nested ConstraintLayouts and text views. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind fetches each id in field order and stops at the
 * first one that is absent, throwing with that id's resource name. Only bind calls the private
 * constructor, so a returned instance always holds all thirty views, none null, and the final
 * fields never change afterwards.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
    /**
     * The inflated root, a separate object from the constraintLayout field, which is a child found
     * by id; callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both buttons are fetched as AppCompatButton; a view of another type under these ids would
     * throw ClassCastException at the assignment in bind rather than reach the missing-view error.
     */
    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final AppCompatButton btnLikeAds;

    @NonNull
    public final ImageView closeImgBtn;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The six Guideline fields are looked up and stored like any other view, and bind fails just
     * the same if one of them is absent from the layout.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imgCheckOneSub;

    @NonNull
    public final ImageView imgOneTimeCheck;

    @NonNull
    public final ImageView imgOneYearCheck;

    /**
     * The three container fields are ConstraintLayouts found under the root by the ids
     * oneMonthSub_container, oneTime_container and oneYearSub_container.
     */
    @NonNull
    public final ConstraintLayout oneMonthSubContainer;

    @NonNull
    public final ConstraintLayout oneTimeContainer;

    @NonNull
    public final ConstraintLayout oneYearSubContainer;

    @NonNull
    public final TextView subscriptionsubtitle;

    @NonNull
    public final TextView subscriptiontitle;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final ConstraintLayout topconst;

    @NonNull
    public final TextView tvBest;

    /**
     * Field names are camel-cased from the ids, which mix underscores and capitals: tv_oneTime
     * gives tvOneTime while tvOneTime_price gives tvOneTimePrice, so the two stay distinct fields.
     */
    @NonNull
    public final TextView tvOneTime;

    @NonNull
    public final TextView tvOneTimePrice;

    @NonNull
    public final TextView tvOneYearPrice;

    @NonNull
    public final TextView tvPerMonthPrice;

    @NonNull
    public final TextView tvPopular;

    @NonNull
    public final TextView tvTermsConditions;

    @NonNull
    public final TextView tvYear;

    /**
     * Twelve of the thirty-one parameters are TextViews and six are Guidelines, so swapping two
     * arguments of the same type still compiles but binds the wrong view; the order here must
     * match the call at the end of bind.
     */
    private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnLikeAds,
            @NonNull ImageView closeImgBtn, @NonNull ConstraintLayout constraintLayout,
            @NonNull Guideline guideline2, @NonNull Guideline guideline3,
            @NonNull Guideline guideline4, @NonNull Guideline guideline5,
            @NonNull Guideline guideline7, @NonNull Guideline guideline8,
            @NonNull ImageView imageView6, @NonNull ImageView imgCheckOneSub,
            @NonNull ImageView imgOneTimeCheck, @NonNull ImageView imgOneYearCheck,
            @NonNull ConstraintLayout oneMonthSubContainer,
            @NonNull ConstraintLayout oneTimeContainer,
            @NonNull ConstraintLayout oneYearSubContainer,
            @NonNull TextView subscriptionsubtitle, @NonNull TextView subscriptiontitle,
            @NonNull TextView textView, @NonNull TextView textView6,
            @NonNull ConstraintLayout topconst, @NonNull TextView tvBest,
            @NonNull TextView tvOneTime, @NonNull TextView tvOneTimePrice,
            @NonNull TextView tvOneYearPrice, @NonNull TextView tvPerMonthPrice,
            @NonNull TextView tvPopular, @NonNull TextView tvTermsConditions,
            @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnLikeAds = btnLikeAds;
        this.closeImgBtn = closeImgBtn;
        this.constraintLayout = constraintLayout;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.imageView6 = imageView6;
        this.imgCheckOneSub = imgCheckOneSub;
        this.imgOneTimeCheck = imgOneTimeCheck;
        this.imgOneYearCheck = imgOneYearCheck;
        this.oneMonthSubContainer = oneMonthSubContainer;
        this.oneTimeContainer = oneTimeContainer;
        this.oneYearSubContainer = oneYearSubContainer;
        this.subscriptionsubtitle = subscriptionsubtitle;
        this.subscriptiontitle = subscriptiontitle;
        this.textView = textView;
        this.textView6 = textView6;
        this.topconst = topconst;
        this.tvBest = tvBest;
        this.tvOneTime = tvOneTime;
        this.tvOneTimePrice = tvOneTimePrice;
        this.tvOneYearPrice = tvOneYearPrice;
        this.tvPerMonthPrice = tvPerMonthPrice;
        this.tvPopular = tvPopular;
        this.tvTermsConditions = tvTermsConditions;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object that bind received, so adding it to a parent or changing it
        // affects the tree that holds all the bound views.
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place getRoot() in
        // a window or view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false gives the root layout params generated
        // by parent without adding it yet, so the add below happens at most once.
        View root = inflater.inflate(R.layout.activity_subscription, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent fails here with NullPointerException;
            // otherwise the root is added as the last child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id still in id.
        int id;
        missingId: {
            // Lookups go in field order, so with several ids absent only the earliest, starting
            // from btn_continue, appears in the exception.
            id = R.id.btn_continue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_like_ads;
            AppCompatButton btnLikeAds = ViewBindings.findChildViewById(rootView, id);
            if (btnLikeAds == null) {
                break missingId;
            }

            id = R.id.closeImgBtn;
            ImageView closeImgBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeImgBtn == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // If guideline3 and guideline5 were both missing, id would stop at guideline3 and the
            // message would name only that one; guideline5 would never be looked up.
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.guideline7;
            Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.guideline8;
            Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
            if (guideline8 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.img_checkOneSub;
            ImageView imgCheckOneSub = ViewBindings.findChildViewById(rootView, id);
            if (imgCheckOneSub == null) {
                break missingId;
            }

            // Resource ids are case-sensitive, so img_OneTimeCheck here and img_oneYearCheck below
            // are distinct names, and each must exist under this layout's root for bind to
            // succeed.
            id = R.id.img_OneTimeCheck;
            ImageView imgOneTimeCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgOneTimeCheck == null) {
                break missingId;
            }

            id = R.id.img_oneYearCheck;
            ImageView imgOneYearCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgOneYearCheck == null) {
                break missingId;
            }

            id = R.id.oneMonthSub_container;
            ConstraintLayout oneMonthSubContainer = ViewBindings.findChildViewById(rootView, id);
            if (oneMonthSubContainer == null) {
                break missingId;
            }

            id = R.id.oneTime_container;
            ConstraintLayout oneTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (oneTimeContainer == null) {
                break missingId;
            }

            id = R.id.oneYearSub_container;
            ConstraintLayout oneYearSubContainer = ViewBindings.findChildViewById(rootView, id);
            if (oneYearSubContainer == null) {
                break missingId;
            }

            id = R.id.subscriptionsubtitle;
            TextView subscriptionsubtitle = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionsubtitle == null) {
                break missingId;
            }

            id = R.id.subscriptiontitle;
            TextView subscriptiontitle = ViewBindings.findChildViewById(rootView, id);
            if (subscriptiontitle == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.topconst;
            ConstraintLayout topconst = ViewBindings.findChildViewById(rootView, id);
            if (topconst == null) {
                break missingId;
            }

            id = R.id.tv_best;
            TextView tvBest = ViewBindings.findChildViewById(rootView, id);
            if (tvBest == null) {
                break missingId;
            }

            id = R.id.tv_oneTime;
            TextView tvOneTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOneTime == null) {
                break missingId;
            }

            id = R.id.tvOneTime_price;
            TextView tvOneTimePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOneTimePrice == null) {
                break missingId;
            }

            id = R.id.tvOneYear_price;
            TextView tvOneYearPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOneYearPrice == null) {
                break missingId;
            }

            id = R.id.tvPerMonth_price;
            TextView tvPerMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPerMonthPrice == null) {
                break missingId;
            }

            id = R.id.tv_popular;
            TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
            if (tvPopular == null) {
                break missingId;
            }

            id = R.id.tv_terms_conditions;
            TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsConditions == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // Arguments go in constructor parameter order, which here matches the lookup order;
            // the root passed is cast from rootView and throws ClassCastException if the layout's
            // root is not a ConstraintLayout.
            return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnContinue,
                    btnLikeAds, closeImgBtn, constraintLayout, guideline2, guideline3, guideline4,
                    guideline5, guideline7, guideline8, imageView6, imgCheckOneSub, imgOneTimeCheck,
                    imgOneYearCheck, oneMonthSubContainer, oneTimeContainer, oneYearSubContainer,
                    subscriptionsubtitle, subscriptiontitle, textView, textView6, topconst, tvBest,
                    tvOneTime, tvOneTimePrice, tvOneYearPrice, tvPerMonthPrice, tvPopular,
                    tvTermsConditions, tvYear);
        }
        // Reached only after a break, when id holds the absent view's id; getResourceName turns it
        // into package:type/entry text, for example ending in id/tv_year if only the last lookup
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, an unchecked type, so inflate and bind callers compile
        // without handling it, and a missing view crashes at bind time unless caught.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
