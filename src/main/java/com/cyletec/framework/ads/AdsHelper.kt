/*
 * Stores ad settings as JSON in private SharedPreferences and answers ad questions from them.
 * saveAdsParams writes the settings, and every getter calls getAdParams, which reads and parses
 * the stored JSON again on each call. When nothing is stored, a default built in code is returned
 * instead of null.
 */
package com.cyletec.framework.ads

import android.content.Context
import com.google.gson.Gson
import com.cyletec.framework.ads.models.AdParams

@Suppress("unused")
class AdsHelper {

    companion object {

        const val PREFERENCE_FILE = "admob_preference"
        private const val AD_PARAMS = "ad_params"
        const val ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA = "max_ad_content_rating"

        const val ADMOB_NETWORK = 1
        const val FACEBOOK_NETWORK = 2
        const val UNITY_NETWORK = 4

        const val ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE = "PG"

        /**
         * apply writes the JSON asynchronously, and getAdParams reads it back under the same file
         * and key.
         */
        fun saveAdsParams(context: Context, adParams: AdParams) {
            val sh = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
            val editor = sh.edit()
            editor.putString(AD_PARAMS, Gson().toJson(adParams))
            editor.apply()
        }

        fun getAdParams(context: Context): AdParams {
            val sh = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)

            val adsParams = sh.getString(AD_PARAMS, null)
            // A missing or empty value falls back to the default, so callers never get null. A
            // malformed value goes to Gson unchanged.
            return if (adsParams.isNullOrEmpty()) {
                AdParams(
                    IntArray(0), false, false, hashMapOf("" to false),
                    hashMapOf("" to 1), hashMapOf("" to ""),
                    hashMapOf("" to ""), hashMapOf("" to ""), emptyArray(), false,
                    true
                )
            } else {
                Gson().fromJson(adsParams, AdParams::class.java)
            }
        }

        fun showAds(context: Context) = getAdParams(context).showAds

        fun isChildDirected(context: Context) = getAdParams(context).childDirected

        fun getCountries(context: Context) = getAdParams(context).countries

        fun showTFCDialog(context: Context) = getAdParams(context).showTFCDialog

        fun showGDPRDialog(context: Context) = getAdParams(context).showGDPRDialog

        fun showInterstitial(context: Context, showInterstitialKey: String) =
            if (getAdParams(context).showAds) {
                val show = getAdParams(context).showInterstitials[showInterstitialKey]
                show != null && show
            } else {
                false
            }

        fun getInterstitialConst(context: Context, interstitialConstKey: String): Int {
            return if (getAdParams(context).showAds) {
                val interstitialConst = getAdParams(context).showConsts[interstitialConstKey]
                // Missing, zero or negative values become 1. For example, 3 stays 3, while 0 or an
                // absent key gives 1.
                if (interstitialConst != null && interstitialConst > 0) {
                    interstitialConst
                } else {
                    1
                }
            } else {
                1
            }
        }

        fun getAdUnitId(context: Context, adUnitKey: String, debug: Boolean): Array<String?> {
            val adParams = getAdParams(context)

            // The result has one slot per entry of adsNetwork. Each slot first holds "n = index",
            // which stays there when the network code at that position is not one of the three
            // handled below.
            val adUnitIds = arrayOfNulls<String>(adParams.adsNetwork.size)

            for ((index) in adUnitIds.withIndex()) {
                adUnitIds[index] = "n = $index"
            }

            return if (adParams.showAds) {
                var i = 0
                for (network in adParams.adsNetwork) {
                    // For example, with adsNetwork [1, 4] and debug false, the result is
                    // [admob[key], unity[key]] as strings. A key missing from a map gives the text
                    // "null", because toString is called on the null value.
                    when (network) {

                        ADMOB_NETWORK ->

                            adUnitIds[i] = if (debug) {
                                // In debug mode, the Admob id is a fixed one chosen by the words
                                // in the key. "RewardedInterstitial" is checked before
                                // "Interstitial" because the first name contains the second. Any
                                // other key uses the stored admob map.
                                when {
                                    adUnitKey.contains("RewardedInterstitial") -> //Rewarded Ad Unit
                                        "ca-app-pub-3940256099942544/5354046379"

                                    adUnitKey.contains("Interstitial") || adUnitKey.contains("interstitial") -> //Interstitial Ad Unit
                                        "ca-app-pub-3940256099942544/1033173712"

                                    adUnitKey.contains("Banner") -> //Banner Ad Unit
                                        "ca-app-pub-3940256099942544/6300978111"

                                    adUnitKey.contains("Native") -> //Native
                                        "ca-app-pub-3940256099942544/2247696110"

                                    else ->
                                        adParams.admob[adUnitKey].toString()
                                }
                            } else {
                                adParams.admob[adUnitKey].toString()
                            }

                        FACEBOOK_NETWORK ->
                            adUnitIds[i] = adParams.facebook[adUnitKey].toString()

                        UNITY_NETWORK ->
                            adUnitIds[i] = adParams.unity[adUnitKey].toString()


                    }

                    // The index advances for every network, handled or not, so each slot stays
                    // matched to its position in adsNetwork.
                    i++
                }

                adUnitIds

            } else {
                // When showAds is false, the result is an empty array rather than placeholders.
                arrayOfNulls(0)
            }
        }
    }
}
