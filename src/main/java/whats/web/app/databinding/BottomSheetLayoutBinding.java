/*
 * Binds the bottom_sheet_layout tree, exposing its ConstraintLayout root, a MaterialButton, a
 * TextInputEditText and a TextInputLayout from Material Components. The inflate overloads build
 * the tree and call bind. bind returns a binding only when all three children are found, and
 * otherwise throws with the name of the first missing ID.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import whats.web.app.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final TextInputEditText inputEditTextQR;

  /**
   * Holds a TextInputLayout, not a TextView, so text calls such as setText are not available on
   * it; its hint and error are set through the TextInputLayout methods instead.
   */
  @NonNull
  public final TextInputLayout textViewTitle;

  private BottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull TextInputEditText inputEditTextQR,
      @NonNull TextInputLayout textViewTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.inputEditTextQR = inputEditTextQR;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, and the root is attached only through the
    // addView call.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonAction;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // The edit text and the TextInputLayout are each found by ID from the root independently.
      // Their order matters only for which missing ID gets reported first.
      id = R.id.inputEditTextQR;
      TextInputEditText inputEditTextQR = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextQR == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextInputLayout textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all three children are found.
      return new BottomSheetLayoutBinding((ConstraintLayout) rootView, buttonAction, inputEditTextQR,
          textViewTitle);
    }
    // Example: with inputEditTextQR absent but buttonAction present, id holds R.id.inputEditTextQR
    // here, and the message ends in id/inputEditTextQR.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
