// Stand-in for AdSize of Meta's Audience Network SDK (audience-network-sdk): only the 50dp banner.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
