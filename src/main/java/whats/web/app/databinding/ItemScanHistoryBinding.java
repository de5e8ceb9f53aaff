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
 * Typed references to the views of R.layout.item_scan_history.
 */
public final class ItemScanHistoryBinding implements ViewBinding {
  /**
   * Private; getRoot() returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMoreOptions;

  @NonNull
  public final TextView tvHistoryData;

  @NonNull
  public final TextView tvScannedTime;

  private ItemScanHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMoreOptions, @NonNull TextView tvHistoryData, @NonNull TextView tvScannedTime) {
    this.rootView = rootView;
    this.imgMoreOptions = imgMoreOptions;
    this.tvHistoryData = tvHistoryData;
    this.tvScannedTime = tvScannedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new view rather than the parent, so bind works on this
    // layout's root.
    View root = inflater.inflate(R.layout.item_scan_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up. The first null breaks out with id naming that
    // view, and later views are skipped.
    missingId: {
      id = R.id.img_more_options;
      // Cast to ImageView on assignment; an element of another class throws ClassCastException
      // here.
      ImageView imgMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreOptions == null) {
        break missingId;
      }

      id = R.id.tv_history_data;
      TextView tvHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryData == null) {
        break missingId;
      }

      id = R.id.tv_scanned_time;
      TextView tvScannedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new ItemScanHistoryBinding((ConstraintLayout) rootView, imgMoreOptions, tvHistoryData, tvScannedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
