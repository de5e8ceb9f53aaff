package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.fragment_scanner_result_dialog.
 */
public final class FragmentScannerResultDialogBinding implements ViewBinding {
  /**
   * The root of this layout is a LinearLayout, so getRoot() returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final EditText edtResult;

  private FragmentScannerResultDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCopy, @NonNull EditText edtResult) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.edtResult = edtResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new view itself, and a non-null parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_scanner_result_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break reports the first missing view.
    missingId: {
      id = R.id.btn_copy;
      // The result is cast to AppCompatButton on assignment, so a btn_copy of another class throws
      // ClassCastException here.
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.edt_result;
      EditText edtResult = ViewBindings.findChildViewById(rootView, id);
      if (edtResult == null) {
        break missingId;
      }

      return new FragmentScannerResultDialogBinding((LinearLayout) rootView, btnCopy, edtResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
