package com.cyletec.cardscreator

import android.os.Looper
import android.view.View
import com.cyletec.cardscreator.ui.SplashActivity
import com.cyletec.host.CardsServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start example (README): brings up the stand-in cards server and launches the app under
 * Robolectric, the host here. It does the host's part only: the application, the launcher activity
 * and the main looper, run until the ad parameters have arrived; then it prints the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        println("Cards server: " + CardsServer.start())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val enter = splash.binding.enterBt
        val deadline = System.currentTimeMillis() + 20_000
        while (enter.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("Screen: ${splash.javaClass.simpleName}, title \"${splash.title}\", " +
            "Enter shown: ${enter.visibility == View.VISIBLE}")
        enter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("After Enter: " + shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
