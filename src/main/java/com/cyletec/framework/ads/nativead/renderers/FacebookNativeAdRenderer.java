/*
 * Places a Facebook Audience Network native ad inside a caller's FrameLayout. When the container
 * or ad is missing, renderAd reports failure. Otherwise the private overload unregisters earlier
 * views and wraps the caller's template in a facebook_ad_wrapper NativeAdLayout inside the
 * container. It then fills the advertiser name, body and call-to-action text, hides AdMob-only
 * views, and registers the container for interaction. Any exception empties the container and
 * reports failure through the callback.
 */
package com.cyletec.framework.ads.nativead.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.cyletec.cardscreator.R;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAdRenderer extends NativeAdRenderer {

    public static final int LOAD_MAX = 3;

    private NativeAd facebookNativeAd;

    public FacebookNativeAdRenderer(NativeAd facebookNativeAd,
                                    FrameLayout frameLayout,
                                    Context context,
                                    LayoutInflater layoutInflater,
                                    @LayoutRes int adLayoutResourceId,
                                    NativeAdRendererCallback callback) {
        super(frameLayout, context, layoutInflater, adLayoutResourceId, callback);

        this.facebookNativeAd = facebookNativeAd;
    }

    @Override
    public void renderAd() {
        if (frameLayout != null && facebookNativeAd != null) {
            renderAd(facebookNativeAd);
        } else if (callback != null) {
            callback.onNativeAdFailedToRender();
        }
    }

    private void renderAd(NativeAd facebookNativeAd) {

        try {

            if (facebookNativeAd != null) {
                // Detaches the ad from views registered by an earlier render before it is bound
                // again.
                facebookNativeAd.unregisterView();
            }

            NativeAdLayout adView = (NativeAdLayout) layoutInflater.inflate(R.layout.facebook_ad_wrapper, null);

            // The container is cleared and the wrapper attached before the template is inflated
            // against it.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);

            // Passing frameLayout with attachToRoot false gives the template layout params from
            // the container without attaching it there; it is then placed in the wrapper. The cast
            // requires the template root to be a LinearLayout.
            LinearLayout adsLayout = (LinearLayout) layoutInflater.inflate(adLayoutResourceId, frameLayout, false);

            adView.removeAllViews();
            adView.addView(adsLayout);

            if (adsLayout == null || facebookNativeAd == null) {
                if (callback != null) {
                    callback.onNativeAdFailedToRender();
                }
                return;
            }


            // These lookups return null for ids the template lacks, and each text below is set
            // only when its view exists.
            TextView adTitle = adsLayout.findViewById(R.id.native_ad_title);
            TextView adBody = adsLayout.findViewById(R.id.native_ad_body);
            Button nativeAdCallToAction = adsLayout.findViewById(R.id.native_ad_call_to_action);
            MediaView nativeAdMedia = adsLayout.findViewById(R.id.native_fb_media_view);

            try {
                View admobMediaView = adsLayout.findViewById(R.id.native_admob_media_view);
                RatingBar ratingBar = adsLayout.findViewById(R.id.native_rating_bar);

                if (admobMediaView != null) {
                    admobMediaView.setVisibility(View.GONE);
                }

                if (ratingBar != null) {
                    ratingBar.setVisibility(View.INVISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (adTitle != null) {
                // The title view shows the advertiser name rather than a headline.
                adTitle.setText(facebookNativeAd.getAdvertiserName());
            }

            if (adBody != null) {
                adBody.setText(facebookNativeAd.getAdBodyText());
            }

            if (nativeAdCallToAction != null) {
                nativeAdCallToAction.setText(facebookNativeAd.getAdCallToAction());
            }

            // Only the title and call-to-action views respond to clicks; the media view is passed
            // separately.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adTitle);
            clickableViews.add(nativeAdCallToAction);

            // The whole container is registered as the ad view, not just the wrapper.
            facebookNativeAd.registerViewForInteraction(frameLayout, nativeAdMedia, clickableViews);

        } catch (Exception e) {
            e.printStackTrace();
            frameLayout.removeAllViews();

            if (callback != null) {
                callback.onNativeAdFailedToRender();
            }
        }
    }
}
