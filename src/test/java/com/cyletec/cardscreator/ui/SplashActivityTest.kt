/*
 * Runs SplashActivity under Robolectric against the local HTTPS cards server, which is started
 * once when the class is built. Each test first picks an endpoint with TestSupport.useServer or
 * useApi, and restoreServer points back at the local server afterwards. launchAndWait blocks until
 * either the Enter button shows or a dialog is open, because what the splash shows depends on the
 * server's answer. Consent state persists in preferences within a test, so the second launch in
 * the consent test sees the first one's answer.
 */
package com.cyletec.cardscreator.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cyletec.cardscreator.Constants
import com.cyletec.cardscreator.TestSupport
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.host.CardsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The launcher: the ad parameters from the server, the consent dialog, then Enter into home.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Returns the URL of the already running server when one was started earlier in this JVM.
     */
    private val server = CardsServer.start()

    @After
    fun restoreServer() = TestSupport.useApi(server)

    private fun launchAndWait(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // getLatestDialog is null until some dialog is created, hence the safe call compared to
        // true.
        TestSupport.waitUntil { splash.binding.enterBt.visibility == View.VISIBLE ||
            ShadowDialog.getLatestDialog()?.isShowing == true }
        return splash
    }

    @Test
    fun storesServerParamsShowsEnterAndEntersHome() {
        TestSupport.useServer()
        val splash = launchAndWait()
        // The loading layout is hidden once the parameters are handled.
        assertEquals(View.GONE, splash.binding.loadingLayout.visibility)
        assertTrue(AdsHelper.showAds(app))
        // The list follows the stored network order, AdMob first here.
        assertEquals(listOf("admob-splash-interstitial", "facebook-splash-interstitial"),
            AdsHelper.getAdUnitId(app, Constants.SPLASH_INTERSTITIAL_ID, false).toList())
        // Not a listed country here (locale en-US, no SIM): no consent dialog
        assertNull(ShadowDialog.getLatestDialog())

        // The interstitial stand-ins report no fill on the looper, then the splash goes on
        splash.binding.enterBt.performClick()
        // Lets the interstitial callbacks queued on the main looper run, so the splash can start
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name,
            shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun unreachableServerStillShowsEnter() {
        // Nothing is expected to listen on port 1, so the request fails.
        TestSupport.useApi("https://localhost:1")
        val splash = launchAndWait()
        assertEquals(View.VISIBLE, splash.binding.enterBt.visibility)
        // With no parameters stored, showAds falls back to false.
        assertFalse(AdsHelper.showAds(app))
    }

    @Test
    fun listedCountryAsksConsentOnceThenEnters() {
        TestSupport.useServer()
        // A SIM country of es is what makes this device count as being in a listed country.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimCountryIso("es")
        val splash = launchAndWait()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, splash.binding.enterBt.visibility)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(View.VISIBLE, splash.binding.enterBt.visibility)
        // Accepting stores gdpr_key as false; the read defaults to true, so an absent key would
        // fail this check.
        assertFalse(app.getSharedPreferences("localPreferences", 0).getBoolean("gdpr_key", true))

        // Clears the recorded dialog so the assertNull below only sees the second launch.
        ShadowDialog.reset()
        assertEquals(View.VISIBLE, launchAndWait().binding.enterBt.visibility)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
