package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.detail_message_item_layout.
 */
public final class DetailMessageItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class, so getRoot() hands callers a
   * ConstraintLayout with no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout msgRootLinear;

  /**
   * This is the root view itself under its layout id. It is never searched for as a child.
   */
  @NonNull
  public final ConstraintLayout rootViewOfItemMessages;

  @NonNull
  public final TextView textviewMessage;

  @NonNull
  public final TextView time;

  private DetailMessageItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout msgRootLinear, @NonNull ConstraintLayout rootViewOfItemMessages, @NonNull TextView textviewMessage, @NonNull TextView time) {
    this.rootView = rootView;
    this.msgRootLinear = msgRootLinear;
    this.rootViewOfItemMessages = rootViewOfItemMessages;
    this.textviewMessage = textviewMessage;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated view rather than the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.detail_message_item_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailMessageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break names the first missing view and skips the
    // rest.
    missingId: {
      id = R.id.msg_root_linear;
      LinearLayout msgRootLinear = ViewBindings.findChildViewById(rootView, id);
      if (msgRootLinear == null) {
        break missingId;
      }

      // The root carries this id, so it is cast instead of looked up. Any other root class fails
      // here with ClassCastException.
      ConstraintLayout rootViewOfItemMessages = (ConstraintLayout) rootView;

      id = R.id.textview_message;
      TextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new DetailMessageItemLayoutBinding((ConstraintLayout) rootView, msgRootLinear, rootViewOfItemMessages, textviewMessage, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
