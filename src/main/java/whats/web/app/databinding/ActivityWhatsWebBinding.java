/*
 * Binds the activity_whats_web layout, exposing its ConstraintLayout root, a warning TextView and
 * an IWebView child found by ID. Both inflate overloads defer to bind, which throws a
 * NullPointerException naming the first absent ID instead of returning a partial binding.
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

import whats.web.app.IWebView;
import whats.web.app.R;

public final class ActivityWhatsWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView warningTxt;

  /**
   * IWebView has to be a View subclass for findChildViewById to return it, and it is looked up by
   * ID like any other child.
   */
  @NonNull
  public final IWebView whatsWebViewSuite;

  private ActivityWhatsWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView warningTxt,
      @NonNull IWebView whatsWebViewSuite) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.warningTxt = warningTxt;
    this.whatsWebViewSuite = whatsWebViewSuite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_whats_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // parentLayout is the root itself, not a looked-up child, so parentLayout and getRoot()
      // return the same object. This cast runs before any lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any ID is checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.warningTxt;
      TextView warningTxt = ViewBindings.findChildViewById(rootView, id);
      if (warningTxt == null) {
        break missingId;
      }

      id = R.id.whats_web_view_suite;
      IWebView whatsWebViewSuite = ViewBindings.findChildViewById(rootView, id);
      if (whatsWebViewSuite == null) {
        break missingId;
      }

      return new ActivityWhatsWebBinding((ConstraintLayout) rootView, parentLayout, warningTxt,
          whatsWebViewSuite);
    }
    // Reached only through a break, at which point id holds warningTxt or whats_web_view_suite,
    // whichever was checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
