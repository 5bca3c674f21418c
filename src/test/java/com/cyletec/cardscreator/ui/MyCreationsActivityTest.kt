/*
 * Drives MyCreationsActivity under Robolectric against JPEG files in the same private directory
 * the activity reads, so each test decides what the activity finds. Cards are written before
 * launch(), because the first test expects cards present at setup() to be counted. The second test
 * deletes a card after launch to make later reads of it fail. TestSupport's shared state is reset
 * after each test.
 */
package com.cyletec.cardscreator.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.TestSupport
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
import java.io.File

/**
 * My creations: the cards saved in the app's private folder named app_name.
 */
@RunWith(RobolectricTestRunner::class)
class MyCreationsActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * getDir creates the directory if it is absent; the name comes from the app_name string, as
     * the activity's own lookup does.
     */
    private val folder = app.getDir(app.getString(R.string.app_name), Context.MODE_PRIVATE)

    /**
     * Writes a 20x30 bitmap as JPEG at quality 90 and returns the File through also, so a test can
     * delete it later.
     */
    private fun saveCard(name: String) = File(folder, name).also { card ->
        card.outputStream().use {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
    }

    /**
     * setup() takes the activity through create, start and resume before the test touches its
     * views.
     */
    private fun launch() = Robolectric.buildActivity(MyCreationsActivity::class.java).setup().get()

    @After
    fun clearMessages() = TestSupport.resetSharedState()

    @Test
    fun savedCardsArePagedFromTheLastWithWrap() {
        for (i in 1..3) saveCard("card_$i.jpg")
        val activity = launch()
        val pager = activity.binding.imagesViewPager
        assertEquals(3, pager.adapter!!.count)
        // With three cards, the pager opens on index 2, the last.
        assertEquals(2, pager.currentItem)
        TestSupport.assertPageBetweenControls(activity)

        val pages = mutableListOf<Int>()
        for (forward in listOf(true, true, false, false)) {
            (if (forward) activity.binding.forwardBt else activity.binding.backwardBt).performClick()
            pages += pager.currentItem
        }
        // Trace from index 2: forward wraps to 0, forward goes to 1, back goes to 0, and back from
        // 0 stays at 0, so only the forward direction wraps.
        assertEquals(listOf(0, 1, 0, 0), pages)
    }

    @Test
    fun aCardThatCannotBeReadShowsErrors() {
        val card = saveCard("card_1.jpg")
        val activity = launch()
        // The pager still holds the page, but its file is gone.
        card.delete()

        activity.binding.downloadBt.performClick()
        assertEquals(listOf(app.getString(R.string.image_saved_error)), TestSupport.messages(activity))
        activity.binding.setWallpaperBt.performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf(app.getString(R.string.image_set_wallpaper_error)), TestSupport.messages(activity))
        activity.binding.shareBt.performClick()
        // Sharing a missing card starts no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun noCardsShowsTheDialogWhoseOkGoesHome() {
        val activity = launch()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.no_creations), shadowOf(dialog).title)
        // The button clicked is BUTTON_NEGATIVE; the test expects it to open MainActivity and
        // finish this screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs work posted by the click before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
