/*
 * Inflates a single-row layout with a ConstraintLayout root and one required text view, binding
 * that view by ID so callers can set it directly; inflate produces the tree and bind checks the
 * child before building the instance.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView langTv;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView langTv) {
    this.rootView = rootView;
    this.langTv = langTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the ConstraintLayout root as the return value; a non-null parent is needed only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.langTv;
      TextView langTv = ViewBindings.findChildViewById(rootView, id);
      if (langTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemLanguageBinding((ConstraintLayout) rootView, langTv);
    }
    // Only reached when langTv is absent, so the message always ends with that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
