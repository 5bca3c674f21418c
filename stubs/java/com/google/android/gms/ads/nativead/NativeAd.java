// Stand-in for the native ad of the Google Mobile Ads SDK (play-services-ads): the assets that
// AdmobNativeAdRenderer reads. No ad service gives one; a test may subclass it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract Double getStarRating();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
