/*
 * Saves ad parameters, calls ApplicationConfig.initialize, launches ImageActivity on a two-image
 * category, and reads the ad SDKs' log lines to see which loads were asked for and in what order.
 * That order of steps matters: initialize reads what saveParams stored, and the gallery's banner
 * and interstitial read it too. Idling the main looper is what lets the load failures come back,
 * so page changes and loader visibility are checked before and after it.
 */
package com.cyletec.framework.ads

import android.content.Intent
import android.os.Looper
import android.view.View
import com.cyletec.cardscreator.ApplicationConfig
import com.cyletec.cardscreator.model.Category
import com.cyletec.cardscreator.ui.ImageActivity
import com.cyletec.framework.ads.models.AdParams
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The interstitial step and the banner of the gallery screen, through the ad stand-ins, which log
 * each load (tags MobileAds and AudienceNetworkAds) and never fill.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialBannerTest {

    private val app = RuntimeEnvironment.getApplication() as ApplicationConfig

    /**
     * Unity sits between AdMob and Facebook, but adLogs keeps only the MobileAds and
     * AudienceNetworkAds tags, so no Unity request appears in the expected lists.
     */
    private fun saveParams(showAds: Boolean) = AdsHelper.saveAdsParams(app, AdParams(
        intArrayOf(AdsHelper.ADMOB_NETWORK, AdsHelper.UNITY_NETWORK, AdsHelper.FACEBOOK_NETWORK),
        showAds, false, mapOf("showImageGalleryInterstitial" to true),
        mapOf("imageGalleryInterstitialConst" to 1),
        mapOf("mainBannerId" to "admob-banner", "interstitialId" to "admob-interstitial"),
        mapOf("mainBannerId" to "fb-banner", "interstitialId" to "fb-interstitial"),
        mapOf("mainBannerId" to "unity-banner", "interstitialId" to "unity-interstitial"),
        emptyArray(), false, false))

    private fun launchGallery(): ImageActivity {
        // The image URLs point at port 1, so no image is served.
        val category = Gson().fromJson("""{"title": "Cakes", "cyletecImages": [
            {"id": 1, "url": "https://localhost:1/1.png"}, {"id": 2, "url": "https://localhost:1/2.png"}]}""",
            Category::class.java)
        val intent = Intent(app, ImageActivity::class.java)
            .setAction(ImageActivity.ACTION_SHOW_ALL).putExtra(ImageActivity.ARG_CATEGORY, category)
        return Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
    }

    /**
     * Each message is cut before " AdRequest" and then before the first colon, leaving entries
     * such as "initialize" or "banner admob-banner".
     */
    private fun adLogs() = ShadowLog.getLogs()
        .filter { it.tag == "MobileAds" || it.tag == "AudienceNetworkAds" }
        .map { it.msg.substringBefore(" AdRequest").substringBefore(":") }

    @Test
    fun adsOnAsksEachNetworkInOrderThenGoesOn() {
        saveParams(true)
        app.initialize()
        val activity = launchGallery()
        // Runs the banner requests and their failures; with no fill, the placeholder ends GONE.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.binding.adPlaceholder.visibility)

        activity.binding.forwardBt.performClick()
        // The move waits for the interstitial step
        assertEquals(0, activity.binding.imagesViewPager.currentItem)
        assertEquals(View.VISIBLE, activity.binding.interstitialLoader.visibility)
        shadowOf(Looper.getMainLooper()).idle()

        // After idling, the page moves to 1 and the loader hides.
        assertEquals(1, activity.binding.imagesViewPager.currentItem)
        assertEquals(View.GONE, activity.binding.interstitialLoader.visibility)
        // Two initializes, then each network's banner, then each network's interstitial, AdMob
        // before Facebook in every pair.
        assertEquals(listOf("initialize", "initialize", "banner admob-banner", "banner fb-banner",
            "interstitial admob-interstitial", "interstitial fb-interstitial"), adLogs())
    }

    @Test
    fun adsOffAsksNoNetworkAndGoesStraightOn() {
        saveParams(false)
        app.initialize()
        val activity = launchGallery()
        assertEquals(View.GONE, activity.binding.adPlaceholder.visibility)

        activity.binding.forwardBt.performClick()
        // With ads off, the page moves at once, with no looper idle needed.
        assertEquals(1, activity.binding.imagesViewPager.currentItem)
        assertEquals(emptyList<String>(), adLogs())
    }
}
