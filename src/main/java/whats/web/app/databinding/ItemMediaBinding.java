package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.item_media.
 */
public final class ItemMediaBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot() returns that type directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ImageView ivPlay;

  private ItemMediaBinding(@NonNull CardView rootView, @NonNull ImageView imgThumbnail, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card itself rather than the parent. The parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing view.
    missingId: {
      id = R.id.img_thumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      // iv_play is also used by row_status. The search is scoped to this root, so the two layouts
      // do not clash.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a CardView.
      return new ItemMediaBinding((CardView) rootView, imgThumbnail, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
