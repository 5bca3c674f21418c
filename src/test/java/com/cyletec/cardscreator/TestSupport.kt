package com.cyletec.cardscreator

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.cyletec.cardscreator.net.ImagesAppApiClient
import com.cyletec.host.CardsServer
import de.keyboardsurfer.android.widget.crouton.Crouton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the tests share: the stand-in cards server and waiting for work that other threads (Retrofit,
 * Picasso, the ad stand-ins) post back to the main looper.
 */
object TestSupport {

    /** Points the app at the stand-in server, started once per JVM. */
    fun useServer() = useApi(CardsServer.start())

    /** Points the app at [url]; the API client is built again on its next use. */
    fun useApi(url: String) {
        System.setProperty(ImagesAppApiClient.API_URL_PROPERTY, url)
        ImagesAppApiClient::class.java.getDeclaredField("sImagesAppService").apply {
            isAccessible = true
            set(null, null)
        }
    }

    /**
     * Runs the main looper, moving its clock on (Picasso hands its results over after a delay),
     * until [done] holds, failing after [timeoutMillis].
     */
    fun waitUntil(timeoutMillis: Long = 15_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Forgets what outlives a test in static state: FileProvider's files folder (Robolectric gives
     * each test a new one) and the Croutons still queued.
     */
    fun resetSharedState() {
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        Crouton.cancelAllCroutons()
    }

    /** The texts of the Croutons that [activity] shows, which are then taken away. */
    fun messages(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return texts(activity.findViewById(R.id.croutonHandle)).also { Crouton.cancelAllCroutons() }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Checks a paging screen (gallery, favourites, My creations) with its banner place hidden, as the
     * ad stand-ins leave it, and then with a banner shown: the page lies between the top buttons and
     * the bottom controls with a positive height, and the controls, backward and forward shown, stand
     * at the bottom of the screen, above the banner place.
     */
    fun assertPageBetweenControls(activity: Activity) {
        fun view(id: Int) = activity.findViewById<View>(id)
        val ad = view(R.id.adPlaceholder) as ViewGroup
        assertEquals(View.GONE, ad.visibility)
        for (banner in listOf(false, true)) {
            if (banner) {
                ad.addView(View(activity), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50))
                ad.visibility = View.VISIBLE
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val pager = view(R.id.imagesViewPager)
            val controls = view(R.id.controls)
            assertTrue("page height ${pager.height}", pager.height > 0)
            assertEquals(view(R.id.topControls).bottom, pager.top)
            assertEquals(controls.top, pager.bottom)
            assertEquals(if (banner) ad.top else (controls.parent as View).height, controls.bottom)
            for (button in listOf(view(R.id.backwardBt), view(R.id.forwardBt))) {
                assertTrue(button.isShown && button.height > 0)
            }
        }
    }
}
