/*
 * Binds the image-viewer layout, whose root is a DrawerLayout, into one object holding non-null
 * references to its view pager, navigation and action buttons, loaders, drawer list and ad slot.
 * Both inflate overloads inflate that layout and pass its root to bind, and bind can also be
 * called on a view tree that already exists. bind makes fifteen child lookups in a fixed order and
 * stops at the first null one, throwing a NullPointerException that carries that view's resource
 * name. The crouton and toolbar children are wrapped in nested bindings, and the root itself is
 * exposed as drawerLayout.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyletec.cardscreator.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adPlaceholder;

  @NonNull
  public final ImageButton backwardBt;

  @NonNull
  public final LinearLayout controls;

  /**
   * Holds the binding for the included crouton view. It is built as soon as that view is found,
   * before the later lookups run.
   */
  @NonNull
  public final CroutonBinding croutonHandle;

  @NonNull
  public final ImageButton downloadBt;

  /**
   * This is an alias of the root: getRoot returns the same DrawerLayout, which bind obtains by
   * casting, not by a lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton favouriteBt;

  @NonNull
  public final ImageButton forwardBt;

  @NonNull
  public final ViewPager imagesViewPager;

  @NonNull
  public final LinearLayout interstitialLoader;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton setWallpaperBt;

  @NonNull
  public final ImageButton shareBt;

  /**
   * Holds the binding for the included toolbar view, which ToolbarBinding.bind creates during
   * bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout topControls;

  private ActivityImageBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adPlaceholder,
      @NonNull ImageButton backwardBt, @NonNull LinearLayout controls,
      @NonNull CroutonBinding croutonHandle, @NonNull ImageButton downloadBt,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageButton favouriteBt,
      @NonNull ImageButton forwardBt, @NonNull ViewPager imagesViewPager,
      @NonNull LinearLayout interstitialLoader, @NonNull ListView leftDrawer,
      @NonNull ProgressBar progressBar, @NonNull ImageButton setWallpaperBt,
      @NonNull ImageButton shareBt, @NonNull ToolbarBinding toolbar,
      @NonNull LinearLayout topControls) {
    this.rootView = rootView;
    this.adPlaceholder = adPlaceholder;
    this.backwardBt = backwardBt;
    this.controls = controls;
    this.croutonHandle = croutonHandle;
    this.downloadBt = downloadBt;
    this.drawerLayout = drawerLayout;
    this.favouriteBt = favouriteBt;
    this.forwardBt = forwardBt;
    this.imagesViewPager = imagesViewPager;
    this.interstitialLoader = interstitialLoader;
    this.leftDrawer = leftDrawer;
    this.progressBar = progressBar;
    this.setWallpaperBt = setWallpaperBt;
    this.shareBt = shareBt;
    this.toolbar = toolbar;
    this.topControls = topControls;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the view that was passed to bind, typed as a DrawerLayout.
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params and the
    // returned view is the layout root that bind expects. Attaching, if asked for, happens
    // afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.adPlaceholder;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when the id is absent. The null checks below turn that into the error at the end.
      FrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.backwardBt;
      ImageButton backwardBt = ViewBindings.findChildViewById(rootView, id);
      if (backwardBt == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.croutonHandle;
      View croutonHandle = ViewBindings.findChildViewById(rootView, id);
      if (croutonHandle == null) {
        break missingId;
      }
      // CroutonBinding.bind runs here, before downloadBt and the later views are checked, so any
      // failure inside it surfaces ahead of a later missing view.
      CroutonBinding binding_croutonHandle = CroutonBinding.bind(croutonHandle);

      id = R.id.downloadBt;
      ImageButton downloadBt = ViewBindings.findChildViewById(rootView, id);
      if (downloadBt == null) {
        break missingId;
      }

      // Casting the root means a root of the wrong type throws ClassCastException here, after the
      // first five lookups have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.favouriteBt;
      ImageButton favouriteBt = ViewBindings.findChildViewById(rootView, id);
      if (favouriteBt == null) {
        break missingId;
      }

      id = R.id.forwardBt;
      ImageButton forwardBt = ViewBindings.findChildViewById(rootView, id);
      if (forwardBt == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.interstitialLoader;
      LinearLayout interstitialLoader = ViewBindings.findChildViewById(rootView, id);
      if (interstitialLoader == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setWallpaperBt;
      ImageButton setWallpaperBt = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperBt == null) {
        break missingId;
      }

      id = R.id.shareBt;
      ImageButton shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before topControls is checked, so it is called even when
      // topControls turns out to be missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.topControls;
      LinearLayout topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views, so each field of the binding is
      // non-null.
      return new ActivityImageBinding((DrawerLayout) rootView, adPlaceholder, backwardBt, controls,
          binding_croutonHandle, downloadBt, drawerLayout, favouriteBt, forwardBt, imagesViewPager,
          interstitialLoader, leftDrawer, progressBar, setWallpaperBt, shareBt, binding_toolbar,
          topControls);
    }
    // For example: "Missing required view with ID: com.cyletec.cardscreator:id/shareBt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
