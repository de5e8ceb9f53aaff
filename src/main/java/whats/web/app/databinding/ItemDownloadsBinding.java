/*
 * Inflates one downloads item layout whose root is a CardView and keeps typed references to its
 * image, text and layout children. inflate produces the tree, and bind resolves each child by ID
 * in declared order. bind builds the instance only when all nine are present. Each instance is
 * tied to one inflated tree and holds nothing besides these final references.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

public final class ItemDownloadsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout centerLinerar;

  @NonNull
  public final ImageView docImg;

  @NonNull
  public final TextView docName;

  @NonNull
  public final TextView docTimeStamp;

  @NonNull
  public final ImageView imgThumnail;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView openDocsMore;

  @NonNull
  public final ConstraintLayout rlMain;

  @NonNull
  public final ConstraintLayout rootDocs;

  /**
   * Private; bind invokes it only after every lookup returned a view, which backs the NonNull
   * markings on the fields.
   */
  private ItemDownloadsBinding(@NonNull CardView rootView, @NonNull LinearLayout centerLinerar,
      @NonNull ImageView docImg, @NonNull TextView docName, @NonNull TextView docTimeStamp,
      @NonNull ImageView imgThumnail, @NonNull ImageView ivPlay, @NonNull ImageView openDocsMore,
      @NonNull ConstraintLayout rlMain, @NonNull ConstraintLayout rootDocs) {
    this.rootView = rootView;
    this.centerLinerar = centerLinerar;
    this.docImg = docImg;
    this.docName = docName;
    this.docTimeStamp = docTimeStamp;
    this.imgThumnail = imgThumnail;
    this.ivPlay = ivPlay;
    this.openDocsMore = openDocsMore;
    this.rlMain = rlMain;
    this.rootDocs = rootDocs;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes get no LayoutParams; use the
    // three-argument form with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the CardView root rather than parent, which bind expects;
    // parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_downloads, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, but the cast happens only at construction, after all nine IDs are
   * found.
   */
  @NonNull
  public static ItemDownloadsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.center_linerar;
      LinearLayout centerLinerar = ViewBindings.findChildViewById(rootView, id);
      if (centerLinerar == null) {
        break missingId;
      }

      id = R.id.doc_img;
      ImageView docImg = ViewBindings.findChildViewById(rootView, id);
      if (docImg == null) {
        break missingId;
      }

      id = R.id.doc_name;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.doc_time_stamp;
      TextView docTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (docTimeStamp == null) {
        break missingId;
      }

      id = R.id.img_thumnail;
      // The id is recorded before the lookup so that the error can name img_thumnail if it is
      // absent.
      ImageView imgThumnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumnail == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.open_docs_more;
      ImageView openDocsMore = ViewBindings.findChildViewById(rootView, id);
      if (openDocsMore == null) {
        break missingId;
      }

      id = R.id.rl_main;
      ConstraintLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.root_docs;
      ConstraintLayout rootDocs = ViewBindings.findChildViewById(rootView, id);
      if (rootDocs == null) {
        break missingId;
      }

      return new ItemDownloadsBinding((CardView) rootView, centerLinerar, docImg, docName,
          docTimeStamp, imgThumnail, ivPlay, openDocsMore, rlMain, rootDocs);
    }
    // Only the first absent ID in lookup order is named; if both doc_name and rl_main are missing,
    // the message names doc_name alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
