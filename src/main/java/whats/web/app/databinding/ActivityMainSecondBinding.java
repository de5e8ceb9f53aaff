/*
 * Holds typed references into the activity_main_second layout. Its root is a DrawerLayout with a
 * banner container, a navigation view and an included content section. That section is exposed as
 * its own LayoutAppbarContentMainSecondBinding rather than as a plain view. inflate creates the
 * tree and hands it to bind. bind checks the children in a fixed order, binds the nested section
 * from its container view, and throws on the first absent id.
 */
package whats.web.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import whats.web.app.R;

public final class ActivityMainSecondBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  /**
   * Same object as rootView; bind assigns it from the cast root instead of from a lookup.
   */
  @NonNull
  public final DrawerLayout drawer;

  /**
   * A nested binding rather than a view; its own fields reach into the included section.
   */
  @NonNull
  public final LayoutAppbarContentMainSecondBinding mainContent;

  @NonNull
  public final NavigationView navigationView;

  private ActivityMainSecondBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout bannerContainer, @NonNull DrawerLayout drawer,
      @NonNull LayoutAppbarContentMainSecondBinding mainContent,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.drawer = drawer;
    this.mainContent = mainContent;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so bind always receives this root. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws ClassCastException here, after banner_container
      // is found but before main_content is checked.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // The nested bind runs before navigation_view is looked up. Any exception it throws passes
      // through uncaught, so the navigation view is never checked in that case.
      LayoutAppbarContentMainSecondBinding binding_mainContent = LayoutAppbarContentMainSecondBinding.bind(mainContent);

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityMainSecondBinding((DrawerLayout) rootView, bannerContainer, drawer,
          binding_mainContent, navigationView);
    }
    // The message names whichever id was assigned last before the break, e.g. navigation_view when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
