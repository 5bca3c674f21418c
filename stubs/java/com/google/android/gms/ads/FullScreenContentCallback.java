// Stand-in for FullScreenContentCallback of the Google Mobile Ads SDK (play-services-ads).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
