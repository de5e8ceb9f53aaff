/*
 * Holds typed references to the activity_qr_history layout: two buttons, a RecyclerView, a nested
 * container and two text views under a ConstraintLayout root. inflate builds the tree and calls
 * bind. bind searches for each of the six children in a fixed order and constructs the instance
 * only after all are found. Otherwise it throws a NullPointerException with the first missing id's
 * resource name.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import whats.web.app.R;

public final class ActivityQrHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView under ad_loading_notify; a view of another class with that id in this layout throws
   * ClassCastException during bind.
   */
  @NonNull
  public final TextView adLoadingNotify;

  /**
   * btnGenQr and btnScanQr share the MaterialButton type but come from separate ids.
   */
  @NonNull
  public final MaterialButton btnGenQr;

  @NonNull
  public final MaterialButton btnScanQr;

  @NonNull
  public final RecyclerView historyRecyclerview;

  /**
   * Found by its own id and distinct from the root.
   */
  @NonNull
  public final ConstraintLayout nativeAdContainer;

  @NonNull
  public final TextView tvScanData;

  private ActivityQrHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adLoadingNotify, @NonNull MaterialButton btnGenQr,
      @NonNull MaterialButton btnScanQr, @NonNull RecyclerView historyRecyclerview,
      @NonNull ConstraintLayout nativeAdContainer, @NonNull TextView tvScanData) {
    this.rootView = rootView;
    this.adLoadingNotify = adLoadingNotify;
    this.btnGenQr = btnGenQr;
    this.btnScanQr = btnScanQr;
    this.historyRecyclerview = historyRecyclerview;
    this.nativeAdContainer = nativeAdContainer;
    this.tvScanData = tvScanData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so bind always sees this root.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_qr_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_loading_notify;
      // Checks run in this order. If btn_scan_qr and tv_scan_data are both absent, the message
      // names btn_scan_qr.
      TextView adLoadingNotify = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingNotify == null) {
        break missingId;
      }

      id = R.id.btn_gen_qr;
      MaterialButton btnGenQr = ViewBindings.findChildViewById(rootView, id);
      if (btnGenQr == null) {
        break missingId;
      }

      id = R.id.btn_scan_qr;
      MaterialButton btnScanQr = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.history_recyclerview;
      RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerview == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      ConstraintLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_scan_data;
      TextView tvScanData = ViewBindings.findChildViewById(rootView, id);
      if (tvScanData == null) {
        break missingId;
      }

      // The root is cast only here. A non-ConstraintLayout root therefore throws
      // ClassCastException after all six lookups succeed.
      return new ActivityQrHistoryBinding((ConstraintLayout) rootView, adLoadingNotify, btnGenQr,
          btnScanQr, historyRecyclerview, nativeAdContainer, tvScanData);
    }
    // The id kept from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
