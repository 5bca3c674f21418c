/*
 * Gives typed access to the views of the R.layout.ad_elements layout, which holds native ad parts
 * for two SDKs side by side: a Google Mobile Ads MediaView and two Facebook Audience Network
 * MediaViews, plus a title, body, icon, call-to-action button, rating bar and ad-choices
 * container. Both inflate overloads end in bind, which looks up the nine children in a fixed order
 * and returns a binding only when all of them are found. The first absent view stops the lookup
 * and is reported by resource name in a NullPointerException.
 */
package com.cyletec.cardscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.cyletec.cardscreator.R;

public final class AdElementsBinding implements ViewBinding {
  /**
   * Holds the tree passed to bind, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final MediaView nativeAdmobMediaView;

  /**
   * Written fully qualified because the simple name MediaView already refers to the imported
   * Google Mobile Ads class.
   */
  @NonNull
  public final com.facebook.ads.MediaView nativeFbAdIconView;

  @NonNull
  public final com.facebook.ads.MediaView nativeFbMediaView;

  @NonNull
  public final RatingBar nativeRatingBar;

  private AdElementsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull TextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull ImageView nativeAdIcon,
      @NonNull TextView nativeAdTitle, @NonNull MediaView nativeAdmobMediaView,
      @NonNull com.facebook.ads.MediaView nativeFbAdIconView,
      @NonNull com.facebook.ads.MediaView nativeFbMediaView, @NonNull RatingBar nativeRatingBar) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdmobMediaView = nativeAdmobMediaView;
    this.nativeFbAdIconView = nativeFbAdIconView;
    this.nativeFbMediaView = nativeFbMediaView;
    this.nativeRatingBar = nativeRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdElementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root and not parent;
    // parent still supplies layout params. Attaching is done by hand below, so attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.ad_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdElementsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; if native_ad_body and
      // native_rating_bar are both absent, only native_ad_body is named.
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      ImageView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_admob_media_view;
      MediaView nativeAdmobMediaView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdmobMediaView == null) {
        break missingId;
      }

      id = R.id.native_fb_ad_icon_view;
      com.facebook.ads.MediaView nativeFbAdIconView = ViewBindings.findChildViewById(rootView, id);
      if (nativeFbAdIconView == null) {
        break missingId;
      }

      id = R.id.native_fb_media_view;
      com.facebook.ads.MediaView nativeFbMediaView = ViewBindings.findChildViewById(rootView, id);
      if (nativeFbMediaView == null) {
        break missingId;
      }

      id = R.id.native_rating_bar;
      RatingBar nativeRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (nativeRatingBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AdElementsBinding((LinearLayout) rootView, adChoicesContainer, nativeAdBody,
          nativeAdCallToAction, nativeAdIcon, nativeAdTitle, nativeAdmobMediaView,
          nativeFbAdIconView, nativeFbMediaView, nativeRatingBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
