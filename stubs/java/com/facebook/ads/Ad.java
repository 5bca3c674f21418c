// Stand-in for the Ad interface of Meta's Audience Network SDK (audience-network-sdk).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
