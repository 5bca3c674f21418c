// Stand-in for InterstitialAd of Meta's Audience Network SDK (audience-network-sdk): serves no ad;
// every load reports no fill, so there is never one to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AudienceNetworkAds.failLoad("interstitial", this, adListener);
    }

    public boolean show() {
        return false;
    }
}
