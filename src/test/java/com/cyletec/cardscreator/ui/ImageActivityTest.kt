/*
 * Opens ImageActivity in its gallery and favourites modes, building the intents itself. The Cakes
 * category for those intents is fetched synchronously from CardsServer. Favourites go through
 * FavoriteDBHelper's shared store, which the @After hook empties so each test starts with none.
 * The favourite button's state is read from the resource its drawable came from.
 */
package com.cyletec.cardscreator.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.TestSupport
import com.cyletec.cardscreator.ddbb.FavoriteDBHelper
import com.cyletec.cardscreator.model.Category
import com.cyletec.cardscreator.net.ImagesAppApiClient
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.models.AdParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The gallery of the server's "Cakes" category (images 101-103) and the favourites screen.
 */
@RunWith(RobolectricTestRunner::class)
class ImageActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clearFavourites() {
        // Removes every stored favourite and resets FileProvider and Crouton state, so nothing
        // carries into the next test.
        FavoriteDBHelper.getFavorites().forEach { FavoriteDBHelper.deleteFavorite(it) }
        TestSupport.resetSharedState()
    }

    private fun cakes(): Category {
        TestSupport.useServer()
        // A blocking Retrofit call on the test thread; useServer first drops any client built for
        // another address.
        return ImagesAppApiClient.getImagesAppApiClient().getCategoryImages("en").execute().body()!!
            .first { it.title == "Cakes" }
    }

    private fun launch(intent: Intent) = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()

    private fun gallery() = launch(Intent(app, ImageActivity::class.java)
        .setAction(ImageActivity.ACTION_SHOW_ALL).putExtra(ImageActivity.ARG_CATEGORY, cakes()))

    private fun favourites() = launch(Intent(app, ImageActivity::class.java)
        .setAction(ImageActivity.ACTION_SHOW_FAVOURITES))

    /**
     * The resource id that Robolectric recorded for the button's drawable, which tells the
     * selected icon from the plain one.
     */
    private fun icon(activity: ImageActivity) = shadowOf(activity.binding.favouriteBt.drawable).createdFromResId

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun galleryPagesWithWrapAndItsFavouriteIsOnTheFavouritesScreen() {
        // Ads on, an interstitial every second press; the stand-ins never fill
        AdsHelper.saveAdsParams(app, AdParams(intArrayOf(AdsHelper.ADMOB_NETWORK), true, false,
            mapOf("showImageGalleryInterstitial" to true), mapOf("imageGalleryInterstitialConst" to 2),
            mapOf("interstitialId" to "admob-interstitial"), emptyMap(), emptyMap(), emptyArray(), false, false))
        val activity = gallery()
        val pager = activity.binding.imagesViewPager
        assertEquals(3, pager.adapter!!.count)
        TestSupport.assertPageBetweenControls(activity)

        activity.binding.forwardBt.performClick()
        assertEquals(1, pager.currentItem)
        activity.binding.forwardBt.performClick()
        // The second press waits for the interstitial step
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, activity.binding.interstitialLoader.visibility)
        // Draining the looper lets the unfilled interstitial step finish, and the held move to
        // page 2 then happens.
        idle()
        assertEquals(2, pager.currentItem)
        activity.binding.forwardBt.performClick()
        // A forward press on the last of three pages wraps to page 0.
        assertEquals(0, pager.currentItem)
        activity.binding.backwardBt.performClick()
        idle()
        assertEquals(0, pager.currentItem)

        assertEquals(R.drawable.ic_action_favourite, icon(activity))
        activity.binding.favouriteBt.performClick()
        // Tapping the button stores the current image, 101, and switches the icon at once.
        assertEquals(R.drawable.ic_action_favourite_selected, icon(activity))

        val screen = favourites()
        // A new favourites screen reads the store afresh, so it shows the one favourite with its
        // icon selected.
        assertEquals(1, screen.binding.imagesViewPager.adapter!!.count)
        assertEquals(listOf(101), FavoriteDBHelper.getFavorites().map { it.id })
        assertEquals(R.drawable.ic_action_favourite_selected, icon(screen))
    }

    @Test
    fun noFavouritesGoesHomeAndARemovedOneLeavesTheScreen() {
        val empty = favourites()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // With no favourites stored, the screen opens a dialog titled no_favourites straight away.
        assertEquals(app.getString(R.string.no_favourites), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // The dialog's negative button sends the user to MainActivity and closes this screen.
        assertEquals(MainActivity::class.java.name, shadowOf(empty).nextStartedActivity.component!!.className)
        assertTrue(empty.isFinishing)

        // The first two Cakes images become the favourites.
        cakes().cyletecImages.take(2).forEach { FavoriteDBHelper.addFavorite(it) }
        val screen = favourites()
        assertEquals(2, screen.binding.imagesViewPager.adapter!!.count)
        TestSupport.assertPageBetweenControls(screen)
        screen.binding.forwardBt.performClick()
        // Unfavouriting the image on page 1 clears the icon and finishes the screen, which starts
        // itself again with the same action.
        screen.binding.favouriteBt.performClick()
        assertEquals(R.drawable.ic_action_favourite, icon(screen))
        assertTrue(screen.isFinishing)

        val reopened = launch(shadowOf(screen).nextStartedActivity)
        assertEquals(ImageActivity.ACTION_SHOW_FAVOURITES, reopened.intent.action)
        assertEquals(1, reopened.binding.imagesViewPager.adapter!!.count)
        // Only the page-0 image, 101, is left in the store.
        assertEquals(listOf(101), FavoriteDBHelper.getFavorites().map { it.id })
    }

    @Test
    fun shareSendsTheImageAsAReadableJpeg() {
        // Clears FileProvider's cached folder before the activity exists, since the share hands
        // its file out through FileProvider.
        TestSupport.resetSharedState()
        val activity = gallery()
        activity.binding.shareBt.performClick()
        // The share finishes asynchronously, so the test waits until an activity has been started.
        TestSupport.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The authority comes from the app's authorities string, so the app's FileProvider serves
        // the Uri.
        assertEquals(app.getString(R.string.authorities), uri.authority)
        val bytes = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // JPEG start of image
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), bytes.take(2))
    }
}
