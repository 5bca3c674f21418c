// Stand-in for AdSize of the Google Mobile Ads SDK (play-services-ads): only the standard banner.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
