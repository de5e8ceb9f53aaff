/*
 * Binds the app_header layout, holding its ConstraintLayout root plus one ImageView and one
 * TextView located by ID. bind checks imageView5 and then textView10. It either returns a complete
 * binding or throws, naming the first one that is missing. The inflate overloads only build the
 * tree and hand it to bind.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

public final class AppHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView10;

  private AppHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; the root is added by hand below, and bind then
    // runs on the attached view.
    View root = inflater.inflate(R.layout.app_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // This line is reached only when imageView5 was found, so if both views are missing the
      // exception reports imageView5.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so an ID failure is reported before a wrong root
      // type would be.
      return new AppHeaderBinding((ConstraintLayout) rootView, imageView5, textView10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
