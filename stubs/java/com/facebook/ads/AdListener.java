// Stand-in for AdListener of Meta's Audience Network SDK (audience-network-sdk): the two calls the
// app handles.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
