/*
 * Binds the main screen layout, whose root is a DrawerLayout, into one object with non-null fields
 * for the ad slot, content containers, crouton, drawer list and toolbar. The inflate overloads
 * inflate that layout and pass its root to bind, and bind also accepts an already inflated tree.
 * bind looks up each child in a fixed order and stops at the first absent one with a
 * NullPointerException that names its resource. The crouton and toolbar children are wrapped in
 * their own bindings, and the root doubles as drawerLayout.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletec.cardscreator.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adPlaceholder;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the nested binding that CroutonBinding.bind makes from the included crouton view.
   */
  @NonNull
  public final CroutonBinding croutonHandle;

  /**
   * This is the same DrawerLayout as the root, obtained in bind by casting the view it receives.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final RelativeLayout linearContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adPlaceholder,
      @NonNull FrameLayout container, @NonNull CroutonBinding croutonHandle,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView leftDrawer,
      @NonNull RelativeLayout linearContainer, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adPlaceholder = adPlaceholder;
    this.container = container;
    this.croutonHandle = croutonHandle;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.linearContainer = linearContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout root, not the parent, is returned for
    // bind, while the parent still shapes the layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.adPlaceholder;
      // findChildViewById looks only below rootView and returns null when the id is absent. The
      // first null breaks out with id still set to the id that was not found.
      FrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.croutonHandle;
      View croutonHandle = ViewBindings.findChildViewById(rootView, id);
      if (croutonHandle == null) {
        break missingId;
      }
      CroutonBinding binding_croutonHandle = CroutonBinding.bind(croutonHandle);

      // A root that is not a DrawerLayout throws ClassCastException at this cast, once the ad
      // slot, container and crouton have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      RelativeLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Every lookup above has succeeded by this point, so the binding never holds a null view.
      return new ActivityMainBinding((DrawerLayout) rootView, adPlaceholder, container,
          binding_croutonHandle, drawerLayout, leftDrawer, linearContainer, binding_toolbar);
    }
    // For example: "Missing required view with ID: com.cyletec.cardscreator:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
