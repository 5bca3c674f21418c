// Stand-in for InterstitialAdListener of Meta's Audience Network SDK (audience-network-sdk).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
