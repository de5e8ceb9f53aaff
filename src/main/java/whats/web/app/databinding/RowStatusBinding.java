package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.row_status.
 */
public final class RowStatusBinding implements ViewBinding {
  /**
   * The root is a CardView; getRoot() returns it without a cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The field name follows the img_thumnail id; renaming one without the other breaks the binding.
   */
  @NonNull
  public final ImageView imgThumnail;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDownload;

  private RowStatusBinding(@NonNull CardView rootView, @NonNull ImageView imgThumnail, @NonNull ImageView ivPlay, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.imgThumnail = imgThumnail;
    this.ivPlay = ivPlay;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card rather than the parent, so bind always receives this
    // layout's root.
    View root = inflater.inflate(R.layout.row_status, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStatusBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception names the first view not found. Views after
    // it are not checked.
    missingId: {
      id = R.id.img_thumnail;
      ImageView imgThumnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumnail == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a CardView.
      return new RowStatusBinding((CardView) rootView, imgThumnail, ivPlay, tvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
