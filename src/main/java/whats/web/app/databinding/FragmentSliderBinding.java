package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import whats.web.app.R;

/**
 * Typed references to the views of R.layout.fragment_slider.
 */
public final class FragmentSliderBinding implements ViewBinding {
  /**
   * Private; getRoot() returns it typed as LinearLayout, the root class of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final TextView tvSlideText;

  @NonNull
  public final TextView tvSlideTitle;

  private FragmentSliderBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllow, @NonNull ImageView imgSlide, @NonNull TextView tvSlideText, @NonNull TextView tvSlideTitle) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.imgSlide = imgSlide;
    this.tvSlideText = tvSlideText;
    this.tvSlideTitle = tvSlideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated view rather than the parent, so bind always
    // receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_slider, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSliderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. On the first null, the break leaves id naming that view, and the
    // remaining views go unchecked.
    missingId: {
      id = R.id.btn_allow;
      // Cast to Button on assignment, so an element of an unrelated class throws
      // ClassCastException.
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.img_slide;
      ImageView imgSlide = ViewBindings.findChildViewById(rootView, id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.tv_slide_text;
      TextView tvSlideText = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideText == null) {
        break missingId;
      }

      id = R.id.tv_slide_title;
      TextView tvSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root element is a LinearLayout.
      return new FragmentSliderBinding((LinearLayout) rootView, btnAllow, imgSlide, tvSlideText, tvSlideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
