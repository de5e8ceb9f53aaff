package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.activity_recover_chat_detail_layout.
 */
public final class ActivityRecoverChatDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailedChatRecycler;

  private ActivityRecoverChatDetailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView detailedChatRecycler) {
    this.rootView = rootView;
    this.detailedChatRecycler = detailedChatRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverChatDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverChatDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_recover_chat_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The recycler is the only required view; bind fails with the resource name of
   * detailed_chat_recycler when it is absent.
   */
  @NonNull
  public static ActivityRecoverChatDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailed_chat_recycler;
      RecyclerView detailedChatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailedChatRecycler == null) {
        break missingId;
      }

      // rootView is cast, not checked; a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ActivityRecoverChatDetailLayoutBinding((ConstraintLayout) rootView, detailedChatRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
