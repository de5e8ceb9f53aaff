/*
 * Holds typed references to the activity_media layout. That layout carries two image views, two
 * text views, a toolbar, a video view and two nested constraint containers. inflate builds the
 * tree and passes its root to bind. bind checks eight required children by id in a fixed order,
 * aliases the root as main, and constructs the instance only if every check passes. Otherwise it
 * throws a NullPointerException that names the first missing id. The fields are final and public,
 * so callers read views directly from an instance.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import whats.web.app.R;

public final class ActivityMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * A nested container located by id, distinct from main, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView filename;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView loadingadhere;

  /**
   * Same object as rootView, taken from a cast of the root rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView menuOption;

  /**
   * Another nested ConstraintLayout under its own id, separate from contentLayout and from the
   * root.
   */
  @NonNull
  public final ConstraintLayout nativeLayout;

  @NonNull
  public final MaterialToolbar toolbarmedia;

  @NonNull
  public final VideoView videoView;

  private ActivityMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView filename,
      @NonNull ImageView imgView, @NonNull TextView loadingadhere, @NonNull ConstraintLayout main,
      @NonNull ImageView menuOption, @NonNull ConstraintLayout nativeLayout,
      @NonNull MaterialToolbar toolbarmedia, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.contentLayout = contentLayout;
    this.filename = filename;
    this.imgView = imgView;
    this.loadingadhere = loadingadhere;
    this.main = main;
    this.menuOption = menuOption;
    this.nativeLayout = nativeLayout;
    this.toolbarmedia = toolbarmedia;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below does it, so bind always works
    // on this root. Passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backImg;
      // The checks run in declaration order. With filename and videoView both absent, the thrown
      // message names filename.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.loadingadhere;
      TextView loadingadhere = ViewBindings.findChildViewById(rootView, id);
      if (loadingadhere == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after loadingadhere
      // is found but before menuOption is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.menuOption;
      ImageView menuOption = ViewBindings.findChildViewById(rootView, id);
      if (menuOption == null) {
        break missingId;
      }

      id = R.id.native_layout;
      ConstraintLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbarmedia;
      MaterialToolbar toolbarmedia = ViewBindings.findChildViewById(rootView, id);
      if (toolbarmedia == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The last check, so a layout lacking only videoView gets through seven lookups before
      // failing.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is passed twice in effect, as the root and again through main, which is the same
      // cast object.
      return new ActivityMediaBinding((ConstraintLayout) rootView, backImg, contentLayout, filename,
          imgView, loadingadhere, main, menuOption, nativeLayout, toolbarmedia, videoView);
    }
    // Converts the id held from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
