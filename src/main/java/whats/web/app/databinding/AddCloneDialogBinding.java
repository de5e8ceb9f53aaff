/*
 * Binds the add_clone_dialog layout, whose root is a CardView, to a single EditText child found by
 * ID. inflate builds the tree, and bind checks that the EditText exists before wrapping both
 * views.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

public final class AddCloneDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText addTitleEdittextDialogId;

  private AddCloneDialogBinding(@NonNull CardView rootView,
      @NonNull EditText addTitleEdittextDialogId) {
    this.rootView = rootView;
    this.addTitleEdittextDialogId = addTitleEdittextDialogId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCloneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the CardView root keeps no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCloneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_clone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCloneDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, this is the only ID the code after the block can report as
      // missing.
      id = R.id.add_title_edittext_dialog_id;
      EditText addTitleEdittextDialogId = ViewBindings.findChildViewById(rootView, id);
      if (addTitleEdittextDialogId == null) {
        break missingId;
      }

      // The root is cast to CardView only after the child is found, so a wrong root type throws
      // ClassCastException here.
      return new AddCloneDialogBinding((CardView) rootView, addTitleEdittextDialogId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
