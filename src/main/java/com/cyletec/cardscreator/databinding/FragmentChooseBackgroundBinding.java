/*
 * Wraps the views of the fragment_choose_background layout in typed final fields, so callers reach
 * them without repeated lookups. A binding comes from inflate, which inflates the layout detached
 * and hands its root to bind, or from bind called directly on an already inflated root. bind looks
 * up nine child views by id in a fixed order and stops at the first one that is absent, so a
 * constructed binding never holds a null field. getRoot returns the same LinearLayout root that
 * bind received.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyletec.cardscreator.R;

public final class FragmentChooseBackgroundBinding implements ViewBinding {
  /**
   * Root handed to bind and cast to LinearLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backwardBt;

  @NonNull
  public final ImageButton cameraBt;

  @NonNull
  public final ImageButton chooseImageBt;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final ImageButton forwardBt;

  @NonNull
  public final ImageButton galleryBt;

  @NonNull
  public final ViewPager imagesViewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout topControls;

  private FragmentChooseBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backwardBt, @NonNull ImageButton cameraBt,
      @NonNull ImageButton chooseImageBt, @NonNull LinearLayout controls,
      @NonNull ImageButton forwardBt, @NonNull ImageButton galleryBt,
      @NonNull ViewPager imagesViewPager, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout topControls) {
    this.rootView = rootView;
    this.backwardBt = backwardBt;
    this.cameraBt = cameraBt;
    this.chooseImageBt = chooseImageBt;
    this.controls = controls;
    this.forwardBt = forwardBt;
    this.galleryBt = galleryBt;
    this.imagesViewPager = imagesViewPager;
    this.progressBar = progressBar;
    this.topControls = topControls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached, and it gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand keeps root as the inflated view itself;
    // inflating with true would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_choose_background, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBackgroundBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block; control then reaches the throw below with id still
    // naming that view.
    missingId: {
      id = R.id.backwardBt;
      ImageButton backwardBt = ViewBindings.findChildViewById(rootView, id);
      if (backwardBt == null) {
        break missingId;
      }

      id = R.id.cameraBt;
      ImageButton cameraBt = ViewBindings.findChildViewById(rootView, id);
      if (cameraBt == null) {
        break missingId;
      }

      id = R.id.chooseImageBt;
      ImageButton chooseImageBt = ViewBindings.findChildViewById(rootView, id);
      if (chooseImageBt == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.forwardBt;
      ImageButton forwardBt = ViewBindings.findChildViewById(rootView, id);
      if (forwardBt == null) {
        break missingId;
      }

      id = R.id.galleryBt;
      ImageButton galleryBt = ViewBindings.findChildViewById(rootView, id);
      if (galleryBt == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topControls;
      LinearLayout topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with ClassCastException rather than the missing-view error.
      return new FragmentChooseBackgroundBinding((LinearLayout) rootView, backwardBt, cameraBt,
          chooseImageBt, controls, forwardBt, galleryBt, imagesViewPager, progressBar, topControls);
    }
    // Turns the int kept in id into its resource name, so the message names the first missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
