/*
 * Places an AdMob native ad inside a caller's FrameLayout. When the container or ad is missing,
 * renderAd reports failure through the callback. Otherwise it inflates an ad_unified NativeAdView,
 * fills it through displayUnifiedNativeAd from the caller's template layout, and swaps it into the
 * container only when that succeeds. Each asset view is looked up by id and skipped when the
 * template lacks it. Facebook-specific views found in the template are hidden.
 */
package com.cyletec.framework.ads.nativead.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyletec.cardscreator.R;

public class AdmobNativeAdRenderer extends NativeAdRenderer {

    private NativeAd unifiedNativeAd;

    public AdmobNativeAdRenderer(NativeAd unifiedNativeAd,
                                        Context context,
                                        FrameLayout frameLayout,
                                        LayoutInflater layoutInflater,
                                        @LayoutRes int adLayoutResourceId,
                                        NativeAdRendererCallback callback) {
        super(frameLayout, context, layoutInflater, adLayoutResourceId, callback);

        this.unifiedNativeAd = unifiedNativeAd;
    }

    @Override
    public void renderAd() {
        if (frameLayout == null || unifiedNativeAd == null) {
            if (callback != null) {
                callback.onNativeAdFailedToRender();
            }
            return;
        }
        // Inflated without a parent; it is attached to the container only once its assets are
        // filled in, and not when that fails.
        NativeAdView adView = (NativeAdView) layoutInflater.inflate(R.layout.ad_unified, null);
        if (displayUnifiedNativeAd(adView, unifiedNativeAd)) {
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }
    }

    /**
     * Returns whether the ad's assets were filled in; a failure empties the container and is
     * reported through the callback.
     */
    private boolean displayUnifiedNativeAd(NativeAdView adView, NativeAd nativeAd) {
        try {

            // The caller's template becomes the ad view's child, so the asset lookups below search
            // it by these fixed ids.
            ViewGroup nativeAdTemplateLayout = (ViewGroup) layoutInflater.inflate(adLayoutResourceId, null);
            adView.addView(nativeAdTemplateLayout);

            TextView headlineView = adView.findViewById(R.id.native_ad_title);
            if (headlineView != null) {
                headlineView.setText(nativeAd.getHeadline());
                adView.setHeadlineView(headlineView);
            }

            Button callToActionView = adView.findViewById(R.id.native_ad_call_to_action);
            if (callToActionView != null) {
                callToActionView.setText(nativeAd.getCallToAction());
                adView.setCallToActionView(callToActionView);
            }

            TextView bodyView = adView.findViewById(R.id.native_ad_body);
            if (bodyView != null) {
                bodyView.setText(nativeAd.getBody());
                adView.setBodyView(bodyView);
            }

            ImageView iconView = adView.findViewById(R.id.native_ad_icon);
            MediaView mediaView = adView.findViewById(R.id.native_admob_media_view);
            // If an icon view exists, a missing icon hides it and shows the media view instead,
            // while a present icon hides the media view. If there is no icon view, the media view
            // is shown whenever the template has one.
            if (iconView != null) {
                adView.setIconView(iconView);
                if (nativeAd.getIcon() == null) {
                    iconView.setVisibility(View.GONE);
                    if (mediaView != null) {
                        mediaView.setVisibility(View.VISIBLE);
                        adView.setMediaView(mediaView);
                    }
                } else {
                    iconView.setVisibility(View.VISIBLE);
                    if (mediaView != null) {
                        mediaView.setVisibility(View.GONE);
                    }
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                }
            } else {
                if (mediaView != null) {
                    mediaView.setVisibility(View.VISIBLE);
                    adView.setMediaView(mediaView);
                }
            }


            RatingBar ratingBar = adView.findViewById(R.id.native_rating_bar);
            if (ratingBar != null) {
                adView.setStarRatingView(ratingBar);

                // A missing rating uses INVISIBLE rather than GONE, so the bar keeps its space in
                // the layout.
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
            }

            // Hides the Facebook-specific views if the template has them; an exception here is
            // only logged and does not abort the ad.
            try {
                View fbMediaView = adView.findViewById(R.id.native_fb_media_view);
                if (fbMediaView != null) {
                    fbMediaView.setVisibility(View.GONE);
                }

                View fbiconView = adView.findViewById(R.id.native_fb_ad_icon_view);
                if (fbiconView != null) {
                    fbiconView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This call comes after every asset view has been set on adView; returning true lets
            // renderAd attach the view to the container.
            adView.setNativeAd(nativeAd);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while binding empties the container, so no half-built or previous ad
            // remains. Returning false keeps renderAd from attaching the view.
            frameLayout.removeAllViews();

            if (callback != null) {
                callback.onNativeAdFailedToRender();
            }
            return false;
        }
    }
}
