package com.cyletec.framework.ads.models

/**
 * The server's ad parameters (android_ads_v2.json), read by Gson under these field names.
 */
class AdParams(
    val adsNetwork: IntArray,
    val showAds: Boolean,
    val childDirected: Boolean,
    val showInterstitials: Map<String, Boolean>,
    val showConsts: Map<String, Int>,
    val admob: Map<String, String>,
    val facebook: Map<String, String>,
    val unity: Map<String, String>,
    val countries: Array<String>,
    val showTFCDialog: Boolean,
    val showGDPRDialog: Boolean
)
