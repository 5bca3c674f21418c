// Stand-in for AudienceNetworkAds of Meta's Audience Network SDK
// (com.facebook.android:audience-network-sdk), which can't be had here: starts no ad service.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AudienceNetworkAds {
    static final String TAG = "AudienceNetworkAds";

    public static void initialize(Context context) {
        Log.i(TAG, "initialize: stand-in, no ad service");
    }

    /**
     * What every stand-in load does: logs it and reports no fill on the main looper, where the SDK
     * calls back.
     */
    static void failLoad(String what, Ad ad, AdListener listener) {
        Log.i(TAG, what + " " + ad.getPlacementId() + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
