package com.cyletec.cardscreator

import android.os.Looper
import com.cyletec.cardscreator.net.ImagesAppApiClient
import com.cyletec.host.CardsServer
import org.robolectric.Shadows.shadowOf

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

    /** Runs the main looper until [done] holds, failing after [timeoutMillis]. */
    fun waitUntil(timeoutMillis: Long = 15_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}
