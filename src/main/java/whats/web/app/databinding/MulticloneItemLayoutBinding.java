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

/**
 * Typed references to the views of R.layout.multiclone_item_layout.
 */
public final class MulticloneItemLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot() returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, not a button class, so the btn_add_app element must be a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout btnAddApp;

  @NonNull
  public final ImageView imgClonedIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final ImageView vipBadgeImage;

  private MulticloneItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnAddApp, @NonNull ImageView imgClonedIcon, @NonNull TextView tvAppName, @NonNull ImageView vipBadgeImage) {
    this.rootView = rootView;
    this.btnAddApp = btnAddApp;
    this.imgClonedIcon = imgClonedIcon;
    this.tvAppName = tvAppName;
    this.vipBadgeImage = vipBadgeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MulticloneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MulticloneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated view rather than the parent, so bind gets this
    // layout's root.
    View root = inflater.inflate(R.layout.multiclone_item_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MulticloneItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so the exception names the first missing view, checked in
    // field order.
    missingId: {
      id = R.id.btn_add_app;
      // The assignment casts to ConstraintLayout; any other element class throws
      // ClassCastException here.
      ConstraintLayout btnAddApp = ViewBindings.findChildViewById(rootView, id);
      if (btnAddApp == null) {
        break missingId;
      }

      id = R.id.img_cloned_icon;
      ImageView imgClonedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgClonedIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.vip_badge_image;
      ImageView vipBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipBadgeImage == null) {
        break missingId;
      }

      return new MulticloneItemLayoutBinding((ConstraintLayout) rootView, btnAddApp, imgClonedIcon, tvAppName, vipBadgeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
