/*
 * Binds the activity_feedback layout to typed fields. inflate builds the view tree, and bind then
 * resolves seventeen required child views by id, one after another. It takes the root itself as
 * the main field and stores everything in one object whose fields are final. The first view not
 * found stops the work and is named in a NullPointerException. The chips and chipgroup are each
 * found by their own id anywhere below the root. bind does not check which group a chip belongs
 * to.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import whats.web.app.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind sets it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewSubmit;

  @NonNull
  public final Chip chipChatDesignIssue;

  @NonNull
  public final Chip chipFileSharing;

  @NonNull
  public final Chip chipFiledownloadfialed;

  @NonNull
  public final Chip chipLoginfialed;

  @NonNull
  public final Chip chipOthers;

  @NonNull
  public final Chip chipToomanyads;

  @NonNull
  public final ChipGroup chipgroup;

  @NonNull
  public final Chip chipunexpectedLogout;

  @NonNull
  public final AppCompatEditText editFeedback;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imgAddBtn;

  @NonNull
  public final LinearLayout linearImgLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Holds the same object as rootView rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView txtImgSelect;

  /**
   * Arguments are matched by position only, and several share a type (seven Chips, two
   * MaterialCardViews, two ImageViews, two LinearLayouts). Swapping two of the same type in the
   * call from bind would still compile but put the wrong view in a field.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewSubmit, @NonNull Chip chipChatDesignIssue,
      @NonNull Chip chipFileSharing, @NonNull Chip chipFiledownloadfialed,
      @NonNull Chip chipLoginfialed, @NonNull Chip chipOthers, @NonNull Chip chipToomanyads,
      @NonNull ChipGroup chipgroup, @NonNull Chip chipunexpectedLogout,
      @NonNull AppCompatEditText editFeedback, @NonNull ImageView imageView10,
      @NonNull ImageView imgAddBtn, @NonNull LinearLayout linearImgLayout,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout main,
      @NonNull MaterialCardView materialCardView2, @NonNull TextView textView11,
      @NonNull TextView txtImgSelect) {
    this.rootView = rootView;
    this.cardviewSubmit = cardviewSubmit;
    this.chipChatDesignIssue = chipChatDesignIssue;
    this.chipFileSharing = chipFileSharing;
    this.chipFiledownloadfialed = chipFiledownloadfialed;
    this.chipLoginfialed = chipLoginfialed;
    this.chipOthers = chipOthers;
    this.chipToomanyads = chipToomanyads;
    this.chipgroup = chipgroup;
    this.chipunexpectedLogout = chipunexpectedLogout;
    this.editFeedback = editFeedback;
    this.imageView10 = imageView10;
    this.imgAddBtn = imgAddBtn;
    this.linearImgLayout = linearImgLayout;
    this.linearLayout3 = linearLayout3;
    this.main = main;
    this.materialCardView2 = materialCardView2;
    this.textView11 = textView11;
    this.txtImgSelect = txtImgSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached so the returned view is the layout root; addView
    // attaches it only when attachToParent is true. Passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves id on
    // the first missing view. The views after it are not checked, so only one missing view is
    // reported per call.
    missingId: {
      id = R.id.cardview_submit;
      MaterialCardView cardviewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSubmit == null) {
        break missingId;
      }

      id = R.id.chipChatDesignIssue;
      Chip chipChatDesignIssue = ViewBindings.findChildViewById(rootView, id);
      if (chipChatDesignIssue == null) {
        break missingId;
      }

      id = R.id.chipFileSharing;
      Chip chipFileSharing = ViewBindings.findChildViewById(rootView, id);
      if (chipFileSharing == null) {
        break missingId;
      }

      id = R.id.chipFiledownloadfialed;
      Chip chipFiledownloadfialed = ViewBindings.findChildViewById(rootView, id);
      if (chipFiledownloadfialed == null) {
        break missingId;
      }

      id = R.id.chipLoginfialed;
      Chip chipLoginfialed = ViewBindings.findChildViewById(rootView, id);
      if (chipLoginfialed == null) {
        break missingId;
      }

      id = R.id.chipOthers;
      Chip chipOthers = ViewBindings.findChildViewById(rootView, id);
      if (chipOthers == null) {
        break missingId;
      }

      id = R.id.chipToomanyads;
      Chip chipToomanyads = ViewBindings.findChildViewById(rootView, id);
      if (chipToomanyads == null) {
        break missingId;
      }

      id = R.id.chipgroup;
      ChipGroup chipgroup = ViewBindings.findChildViewById(rootView, id);
      if (chipgroup == null) {
        break missingId;
      }

      // The resource id chipunexpected_logout maps to the field chipunexpectedLogout; this is the
      // id a missing-view error would name.
      id = R.id.chipunexpected_logout;
      Chip chipunexpectedLogout = ViewBindings.findChildViewById(rootView, id);
      if (chipunexpectedLogout == null) {
        break missingId;
      }

      id = R.id.editFeedback;
      AppCompatEditText editFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imgAddBtn;
      ImageView imgAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgAddBtn == null) {
        break missingId;
      }

      id = R.id.linearImgLayout;
      LinearLayout linearImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearImgLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // main is the root itself, so no lookup is needed and no break can happen here. A root that
      // is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.txtImgSelect;
      TextView txtImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtImgSelect == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the argument order here must match
      // the constructor's parameter order.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, cardviewSubmit,
          chipChatDesignIssue, chipFileSharing, chipFiledownloadfialed, chipLoginfialed, chipOthers,
          chipToomanyads, chipgroup, chipunexpectedLogout, editFeedback, imageView10, imgAddBtn,
          linearImgLayout, linearLayout3, main, materialCardView2, textView11, txtImgSelect);
    }
    // Converts the numeric id to its full resource name so the message identifies the view, for
    // example one ending in id/editFeedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
