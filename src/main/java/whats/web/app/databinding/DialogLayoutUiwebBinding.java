/*
 * Binds the dialog_layout_uiweb tree, holding its ConstraintLayout root, two MaterialCardViews,
 * two ImageViews and two LinearLayouts. Each inflate overload builds the tree and calls bind,
 * which searches for the six children by ID in declaration order. If any child is missing, no
 * binding is created and a NullPointerException names the first absent ID. Callers therefore never
 * see a partly filled instance.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import whats.web.app.R;

public final class DialogLayoutUiwebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advImg;

  @NonNull
  public final MaterialCardView advanceMode;

  @NonNull
  public final ImageView basicImg;

  @NonNull
  public final MaterialCardView basicMode;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  /**
   * Only bind calls this, passing views it has already found. The fields are final, so an instance
   * stays tied to the tree it was made from, and a newly inflated tree needs a new binding.
   */
  private DialogLayoutUiwebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView advImg,
      @NonNull MaterialCardView advanceMode, @NonNull ImageView basicImg,
      @NonNull MaterialCardView basicMode, @NonNull LinearLayout l1, @NonNull LinearLayout l2) {
    this.rootView = rootView;
    this.advImg = advImg;
    this.advanceMode = advanceMode;
    this.basicImg = basicImg;
    this.basicMode = basicMode;
    this.l1 = l1;
    this.l2 = l2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutUiwebBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutUiwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attaching happens through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_uiweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutUiwebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID in id, which the code after the block reads. If advImg
      // and l2 are both absent, the break happens at adv_img and only that name is reported.
      id = R.id.adv_img;
      ImageView advImg = ViewBindings.findChildViewById(rootView, id);
      if (advImg == null) {
        break missingId;
      }

      id = R.id.advance_mode;
      MaterialCardView advanceMode = ViewBindings.findChildViewById(rootView, id);
      if (advanceMode == null) {
        break missingId;
      }

      id = R.id.basic_img;
      ImageView basicImg = ViewBindings.findChildViewById(rootView, id);
      if (basicImg == null) {
        break missingId;
      }

      id = R.id.basic_mode;
      MaterialCardView basicMode = ViewBindings.findChildViewById(rootView, id);
      if (basicMode == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      // The argument order matches the field declarations. Swapping two arguments of the same
      // type, such as the two ImageViews or l1 and l2, would compile but bind the wrong views.
      return new DialogLayoutUiwebBinding((ConstraintLayout) rootView, advImg, advanceMode, basicImg,
          basicMode, l1, l2);
    }
    // getResourceName gives the ID's name in package:type/entry form, ending in id/l1 when l1 was
    // the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
