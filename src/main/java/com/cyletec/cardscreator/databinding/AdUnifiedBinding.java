/*
 * Wraps the R.layout.ad_unified layout, whose root is a Google Mobile Ads NativeAdView, and
 * exposes the FrameLayout placeholder inside it. inflate builds the tree and passes it to bind,
 * which finds fl_adplaceholder under the root or throws a NullPointerException naming that ID.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyletec.cardscreator.R;

public final class AdUnifiedBinding implements ViewBinding {
  /**
   * getRoot returns this as NativeAdView, so call sites need no cast to use the ad view's own
   * methods.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  private AdUnifiedBinding(@NonNull NativeAdView rootView,
      @NonNull FrameLayout flAdplaceholder) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true; a null parent in that
    // case makes addView throw.
    View root = inflater.inflate(R.layout.ad_unified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a NativeAdView.
      return new AdUnifiedBinding((NativeAdView) rootView, flAdplaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
