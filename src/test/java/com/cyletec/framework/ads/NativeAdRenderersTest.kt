/*
 * Renders hand-built AdMob and Facebook native ads into a FrameLayout with the ad_elements
 * template. It checks which views the renderer filled or hid, and counts failures through the
 * callback. One container is reused across renders within a test. So after a failed render, the
 * test can see whether the earlier ad was kept or removed. The failures counter runs through the
 * whole test, so each assertion compares the running total rather than a per-call result. The two
 * renderer constructors take context and container in opposite order.
 */
package com.cyletec.framework.ads

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import com.cyletec.cardscreator.R
import com.cyletec.framework.ads.nativead.renderers.AdmobNativeAdRenderer
import com.cyletec.framework.ads.nativead.renderers.FacebookNativeAdRenderer
import com.cyletec.framework.ads.nativead.renderers.NativeAdRenderer
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NativeAdRenderersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)
    private var failures = 0
    /**
     * Every failure report from a renderer adds one to failures.
     */
    private val callback = NativeAdRenderer.NativeAdRendererCallback { failures++ }

    /**
     * Overrides the headline, body, call to action, icon and rating getters; the null icon is what
     * sends the renderer to the media view.
     */
    private val admobAd = object : NativeAd() {
        override fun getHeadline() = "Cake shop"
        override fun getBody() = "Cakes for every birthday"
        override fun getCallToAction() = "Order"
        override fun getIcon(): NativeAd.Image? = null
        override fun getStarRating() = 4.5
    }

    /**
     * Built with the placement id "placement"; only the advertiser name, body and call to action
     * are overridden.
     */
    private val facebookAd = object : com.facebook.ads.NativeAd(context, "placement") {
        override fun getAdvertiserName() = "Balloon shop"
        override fun getAdBodyText() = "Balloons in every colour"
        override fun getAdCallToAction() = "Visit"
    }

    /**
     * Reads the text of a TextView found anywhere inside the container.
     */
    private fun FrameLayout.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun admobAdRendersIntoTheContainer() {
        val container = FrameLayout(context)
        AdmobNativeAdRenderer(admobAd, context, container, inflater, R.layout.ad_elements, callback).renderAd()

        // The template is wrapped in a NativeAdView, added as the container's first child.
        assertTrue(container.getChildAt(0) is NativeAdView)
        assertEquals("Cake shop", container.text(R.id.native_ad_title))
        assertEquals("Cakes for every birthday", container.text(R.id.native_ad_body))
        assertEquals("Order", container.findViewById<Button>(R.id.native_ad_call_to_action).text.toString())
        // The double 4.5 shows as 4.5f on the RatingBar.
        assertEquals(4.5f, container.findViewById<RatingBar>(R.id.native_rating_bar).rating)
        // No icon: the media view shows instead, and the other network's views are hidden
        assertEquals(View.GONE, container.findViewById<View>(R.id.native_ad_icon).visibility)
        assertEquals(View.VISIBLE, container.findViewById<View>(R.id.native_admob_media_view).visibility)
        assertEquals(View.GONE, container.findViewById<View>(R.id.native_fb_media_view).visibility)
        assertEquals(0, failures)

        AdmobNativeAdRenderer(null, context, container, inflater, R.layout.ad_elements, callback).renderAd()
        // A null ad counts one failure, and the previously rendered ad stays as the single child.
        assertEquals(1, failures)
        assertEquals(1, container.childCount)

        // A template that cannot hold the ad (a lone TextView): reported, and no half-filled ad shown
        AdmobNativeAdRenderer(admobAd, context, container, inflater, R.layout.row_simple_list_item, callback).renderAd()
        // The failure count reaches 2, and the container is emptied rather than left holding the
        // earlier ad.
        assertEquals(2, failures)
        assertEquals(0, container.childCount)
    }

    @Test
    fun facebookAdRendersIntoTheContainer() {
        val container = FrameLayout(context)
        FacebookNativeAdRenderer(facebookAd, container, context, inflater, R.layout.ad_elements, callback).renderAd()

        // The Facebook path wraps the template in a NativeAdLayout.
        assertTrue(container.getChildAt(0) is NativeAdLayout)
        assertEquals("Balloon shop", container.text(R.id.native_ad_title))
        assertEquals("Balloons in every colour", container.text(R.id.native_ad_body))
        assertEquals("Visit", container.findViewById<Button>(R.id.native_ad_call_to_action).text.toString())
        // The rating is AdMob's only
        assertEquals(View.INVISIBLE, container.findViewById<View>(R.id.native_rating_bar).visibility)
        // The AdMob media view is hidden for a Facebook ad.
        assertEquals(View.GONE, container.findViewById<View>(R.id.native_admob_media_view).visibility)
        assertEquals(0, failures)

        FacebookNativeAdRenderer(null, container, context, inflater, R.layout.ad_elements, callback).renderAd()
        // As on the AdMob path, a null ad counts one failure and keeps the ad already shown.
        assertEquals(1, failures)
        assertEquals(1, container.childCount)
    }
}
