// Stand-in for AdMobAdapter of the Google Mobile Ads SDK (play-services-ads): only names the
// AdMob network extras of an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
