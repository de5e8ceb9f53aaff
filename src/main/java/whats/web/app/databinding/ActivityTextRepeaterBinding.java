/*
 * Binds the activity_text_repeater layout to eighteen typed fields covering edit texts, check
 * boxes, a seek bar, image views, text views, several LinearLayouts and a FrameLayout. inflate
 * creates the tree from the layout resource and passes its root to bind. bind looks up each id in
 * field order and either returns an instance holding all of them or throws with the first missing
 * id's resource name. The constructor is private, so bind is the sole source of instances, and
 * their final fields are all non-null.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import whats.web.app.R;

public final class ActivityTextRepeaterBinding implements ViewBinding {
    /**
     * Root of the tree, reached through getRoot; bind casts the given view to ConstraintLayout, so
     * the layout's root must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * adLoadingNotify and nativeAdContainer use the ids ad_loading_notify and native_ad_container,
     * the same R.id constants the splash binding uses; each binding searches only under its own
     * root, so the shared ids do not clash.
     */
    @NonNull
    public final TextView adLoadingNotify;

    @NonNull
    public final FrameLayout bannerAd;

    @NonNull
    public final AppCompatButton btnRepeat;

    @NonNull
    public final LinearLayout cardCheckbox1;

    @NonNull
    public final LinearLayout cardCheckbox2;

    @NonNull
    public final LinearLayout cardLimit;

    @NonNull
    public final LinearLayout cardRepeatTxt;

    @NonNull
    public final LinearLayout cardSeekbar;

    @NonNull
    public final MaterialCheckBox checkboxAddSpace;

    @NonNull
    public final MaterialCheckBox checkboxNewLine;

    @NonNull
    public final EditText edtLimitValue;

    @NonNull
    public final ImageView imgDec;

    @NonNull
    public final ImageView imgInc;

    @NonNull
    public final ConstraintLayout nativeAdContainer;

    /**
     * repeatTxt, an EditText from id repeat_txt, and txtRepeat, a TextView from id txt_repeat, are
     * different views whose names only swap word order.
     */
    @NonNull
    public final EditText repeatTxt;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView txtIncValue;

    @NonNull
    public final TextView txtRepeat;

    /**
     * Argument order must follow this list: EditText is a TextView subclass, so an EditText passed
     * for a TextView parameter still compiles but binds the wrong view.
     */
    private ActivityTextRepeaterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView adLoadingNotify, @NonNull FrameLayout bannerAd,
            @NonNull AppCompatButton btnRepeat, @NonNull LinearLayout cardCheckbox1,
            @NonNull LinearLayout cardCheckbox2, @NonNull LinearLayout cardLimit,
            @NonNull LinearLayout cardRepeatTxt, @NonNull LinearLayout cardSeekbar,
            @NonNull MaterialCheckBox checkboxAddSpace, @NonNull MaterialCheckBox checkboxNewLine,
            @NonNull EditText edtLimitValue, @NonNull ImageView imgDec, @NonNull ImageView imgInc,
            @NonNull ConstraintLayout nativeAdContainer, @NonNull EditText repeatTxt,
            @NonNull AppCompatSeekBar seekBar, @NonNull TextView txtIncValue,
            @NonNull TextView txtRepeat) {
        this.rootView = rootView;
        this.adLoadingNotify = adLoadingNotify;
        this.bannerAd = bannerAd;
        this.btnRepeat = btnRepeat;
        this.cardCheckbox1 = cardCheckbox1;
        this.cardCheckbox2 = cardCheckbox2;
        this.cardLimit = cardLimit;
        this.cardRepeatTxt = cardRepeatTxt;
        this.cardSeekbar = cardSeekbar;
        this.checkboxAddSpace = checkboxAddSpace;
        this.checkboxNewLine = checkboxNewLine;
        this.edtLimitValue = edtLimitValue;
        this.imgDec = imgDec;
        this.imgInc = imgInc;
        this.nativeAdContainer = nativeAdContainer;
        this.repeatTxt = repeatTxt;
        this.seekBar = seekBar;
        this.txtIncValue = txtIncValue;
        this.txtRepeat = txtRepeat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes from the file are not applied, and
        // the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextRepeaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when parent is set, so parent only supplies layout params
        // here and attaching is left to the next step.
        View root = inflater.inflate(R.layout.activity_text_repeater, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextRepeaterBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id still in id.
        int id;
        missingId: {
            // The first lookup is ad_loading_notify, so a layout lacking several views reports
            // that id ahead of any later one.
            id = R.id.ad_loading_notify;
            TextView adLoadingNotify = ViewBindings.findChildViewById(rootView, id);
            if (adLoadingNotify == null) {
                break missingId;
            }

            id = R.id.banner_ad;
            FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }

            id = R.id.btn_repeat;
            AppCompatButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
            if (btnRepeat == null) {
                break missingId;
            }

            id = R.id.card_checkbox1;
            LinearLayout cardCheckbox1 = ViewBindings.findChildViewById(rootView, id);
            if (cardCheckbox1 == null) {
                break missingId;
            }

            id = R.id.card_checkbox2;
            LinearLayout cardCheckbox2 = ViewBindings.findChildViewById(rootView, id);
            if (cardCheckbox2 == null) {
                break missingId;
            }

            id = R.id.card_limit;
            LinearLayout cardLimit = ViewBindings.findChildViewById(rootView, id);
            if (cardLimit == null) {
                break missingId;
            }

            id = R.id.card_repeat_txt;
            LinearLayout cardRepeatTxt = ViewBindings.findChildViewById(rootView, id);
            if (cardRepeatTxt == null) {
                break missingId;
            }

            id = R.id.card_seekbar;
            LinearLayout cardSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (cardSeekbar == null) {
                break missingId;
            }

            // The lookup yields null only when the id is absent; a view of a type other than
            // MaterialCheckBox under this id would throw ClassCastException at this assignment
            // instead of reaching the break.
            id = R.id.checkbox_add_space;
            MaterialCheckBox checkboxAddSpace = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAddSpace == null) {
                break missingId;
            }

            id = R.id.checkbox_new_line;
            MaterialCheckBox checkboxNewLine = ViewBindings.findChildViewById(rootView, id);
            if (checkboxNewLine == null) {
                break missingId;
            }

            id = R.id.edt_limit_value;
            EditText edtLimitValue = ViewBindings.findChildViewById(rootView, id);
            if (edtLimitValue == null) {
                break missingId;
            }

            id = R.id.img_dec;
            ImageView imgDec = ViewBindings.findChildViewById(rootView, id);
            if (imgDec == null) {
                break missingId;
            }

            id = R.id.img_inc;
            ImageView imgInc = ViewBindings.findChildViewById(rootView, id);
            if (imgInc == null) {
                break missingId;
            }

            id = R.id.native_ad_container;
            ConstraintLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.repeat_txt;
            EditText repeatTxt = ViewBindings.findChildViewById(rootView, id);
            if (repeatTxt == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.txt_inc_value;
            TextView txtIncValue = ViewBindings.findChildViewById(rootView, id);
            if (txtIncValue == null) {
                break missingId;
            }

            id = R.id.txt_repeat;
            TextView txtRepeat = ViewBindings.findChildViewById(rootView, id);
            if (txtRepeat == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above; the cast of rootView fails with ClassCastException if the inflated root is
            // not a ConstraintLayout.
            return new ActivityTextRepeaterBinding((ConstraintLayout) rootView, adLoadingNotify,
                    bannerAd, btnRepeat, cardCheckbox1, cardCheckbox2, cardLimit, cardRepeatTxt,
                    cardSeekbar, checkboxAddSpace, checkboxNewLine, edtLimitValue, imgDec, imgInc,
                    nativeAdContainer, repeatTxt, seekBar, txtIncValue, txtRepeat);
        }
        // Runs only after a break; if txt_repeat were the one absent id, the message would end in
        // id/txt_repeat, since getResourceName returns package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate and bind are not made to handle
        // a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
