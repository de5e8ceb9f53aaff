package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.fragment_chat_layout.
 */
public final class FragmentChatLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot(), already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyMessage;

  @NonNull
  public final RecyclerView recyclerChatRecover;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshChatRecover;

  private FragmentChatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyMessage, @NonNull RecyclerView recyclerChatRecover, @NonNull SwipeRefreshLayout swipeRefreshChatRecover) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.recyclerChatRecover = recyclerChatRecover;
    this.swipeRefreshChatRecover = swipeRefreshChatRecover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated view, not the parent, so bind gets the right root.
    // The parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_chat_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break reports exactly the view that was
    // missing. Views after it are not checked.
    missingId: {
      id = R.id.empty_message;
      LinearLayout emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.recycler_chat_recover;
      RecyclerView recyclerChatRecover = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChatRecover == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_chat_recover;
      SwipeRefreshLayout swipeRefreshChatRecover = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshChatRecover == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentChatLayoutBinding((ConstraintLayout) rootView, emptyMessage, recyclerChatRecover, swipeRefreshChatRecover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
