/*
 * Checks how AdsHelper reads back stored ad parameters: save writes one AdParams through
 * saveAdsParams, and each assertion reads one value through a getter. Robolectric gives each test
 * a fresh application, so defaultsWhenNothingIsStored sees an empty store. The tests cover the
 * defaults, clamping of interstitial counts, and unit ids ordered by network list.
 */
package com.cyletec.framework.ads

import android.content.Context
import com.cyletec.framework.ads.models.AdParams
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsHelperTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * AdParams arguments by position: networks, showAds, a flag that isChildDirected reads,
     * interstitial switches, interstitial counts, AdMob ids, Facebook ids, Unity ids and
     * countries; this matches networks 2, 1, 4 yielding the facebook, admob and unity ids in that
     * order.
     */
    private fun save(showAds: Boolean, vararg networks: Int) = AdsHelper.saveAdsParams(context, AdParams(
        networks, showAds, true, mapOf("showSplashInterstitial" to true),
        mapOf("zero" to 0, "negative" to -2, "three" to 3),
        mapOf("mainBannerId" to "admob-banner"), mapOf("mainBannerId" to "facebook-banner"),
        mapOf("mainBannerId" to "unity-banner"), arrayOf("ES"), false, false))

    @Test
    fun defaultsWhenNothingIsStored() {
        assertFalse(AdsHelper.showAds(context))
        assertFalse(AdsHelper.isChildDirected(context))
        assertTrue(AdsHelper.showGDPRDialog(context))
        assertFalse(AdsHelper.showTFCDialog(context))
        assertEquals(0, AdsHelper.getCountries(context).size)
        assertFalse(AdsHelper.showInterstitial(context, "showSplashInterstitial"))
        // Even a key with a stored value of 3 reads as 1 when nothing is stored.
        assertEquals(1, AdsHelper.getInterstitialConst(context, "three"))
        assertEquals(0, AdsHelper.getAdUnitId(context, "mainBannerId", false).size)
    }

    @Test
    fun storedSwitchesAndCounts() {
        save(true, 1)
        assertTrue(AdsHelper.isChildDirected(context))
        assertArrayEquals(arrayOf("ES"), AdsHelper.getCountries(context))
        assertTrue(AdsHelper.showInterstitial(context, "showSplashInterstitial"))
        assertFalse(AdsHelper.showInterstitial(context, "showCreateCardInterstitial"))
        assertEquals(3, AdsHelper.getInterstitialConst(context, "three"))
        // Counts below 1 are raised to 1: 0 and -2 both give 1, a missing key gives 1, and 3 stays
        // 3.
        assertEquals(1, AdsHelper.getInterstitialConst(context, "zero"))
        assertEquals(1, AdsHelper.getInterstitialConst(context, "negative"))
        assertEquals(1, AdsHelper.getInterstitialConst(context, "missing"))

        // Ads off: no interstitial and a count of 1, whatever is stored
        save(false, 1)
        assertFalse(AdsHelper.showInterstitial(context, "showSplashInterstitial"))
        assertEquals(1, AdsHelper.getInterstitialConst(context, "three"))
    }

    @Test
    fun unitIdsPerNetworkInTheirOrder() {
        save(true, 2, 1, 4, 7)
        // Network 7, which has no id map, still takes a slot and yields "n = 3".
        assertArrayEquals(arrayOf("facebook-banner", "admob-banner", "unity-banner", "n = 3"),
            AdsHelper.getAdUnitId(context, "mainBannerId", false))
        // debug gives AdMob's test unit for the kind of ad the key names; an absent key gives "null"
        assertArrayEquals(arrayOf("null", "ca-app-pub-3940256099942544/1033173712", "null", "n = 3"),
            AdsHelper.getAdUnitId(context, "splashInterstitialId", true))

        save(false, 1, 2)
        // With showAds false, no ids are returned, whatever networks are listed.
        assertEquals(0, AdsHelper.getAdUnitId(context, "mainBannerId", false).size)
    }
}
