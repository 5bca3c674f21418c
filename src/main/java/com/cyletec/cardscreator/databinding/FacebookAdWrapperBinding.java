/*
 * Binds R.layout.facebook_ad_wrapper, whose root is a Facebook Audience Network NativeAdLayout
 * containing a FrameLayout with ID fl_adplaceholder. It mirrors AdUnifiedBinding, which uses the
 * same placeholder ID under a Google NativeAdView root. Because bind casts the root, the root's
 * class decides which of the two bindings a tree fits.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.cyletec.cardscreator.R;

public final class FacebookAdWrapperBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  private FacebookAdWrapperBinding(@NonNull NativeAdLayout rootView,
      @NonNull FrameLayout flAdplaceholder) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookAdWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookAdWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned; attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.facebook_ad_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookAdWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NativeAdLayout, for example a NativeAdView
      // tree from R.layout.ad_unified.
      return new FacebookAdWrapperBinding((NativeAdLayout) rootView, flAdplaceholder);
    }
    // Reached after the break; id still holds fl_adplaceholder, whose package:type/name string
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
