/*
 * Drives CreateCardActivity through its steps under Robolectric with native graphics, answering
 * each AlertDialog through press and each camera or picker launch through receiveResult. Before
 * each test, shared static state is cleared and the API client is pointed at CardsServer. The top
 * fragment of R.id.container then tells which step is showing. Helpers run the main looper until
 * later work arrives, such as pager adapters and Picasso images. The finish step's output is
 * checked by decoding the saved or shared file and comparing its size with the card layout.
 */
package com.cyletec.cardscreator.ui

import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.TestSupport
import com.cyletec.cardscreator.model.CyletecImage
import com.cyletec.cardscreator.ui.fragments.CardEmojisFragment
import com.cyletec.cardscreator.ui.fragments.CardTextFragment
import com.cyletec.cardscreator.ui.fragments.ChooseBackgroundFragment
import com.cyletec.cardscreator.ui.fragments.FinishCardFragment
import com.cyletec.cardscreator.ui.fragments.ImagePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Creating a card (CreateCardActivity): the server's backgrounds (stand-in server) or the user's
 * picture, then text, emojis and the finish step. Real graphics, so the rendered cards are real
 * images; the camera and the photo picker are answered here, as the other apps would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateCardTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own controller; it is kept
     * so pick can recreate the activity and swap in the new one.
     */
    private val controller = Robolectric.buildActivity(CreateCardActivity::class.java)
    private lateinit var activity: CreateCardActivity

    @Before
    fun start() {
        // Runs before setup so the new activity neither reuses FileProvider paths cached for an
        // earlier test's files folder nor sees Croutons that test queued.
        TestSupport.resetSharedState()
        // Also before setup, so the API client the activity builds on first use points at
        // CardsServer.
        TestSupport.useServer()
        activity = controller.setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun top() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Draining the main looper after the click lets the fragment transactions and new dialogs it
     * posted take effect before the caller asserts.
     */
    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        idle()
    }

    private fun backgrounds(): ChooseBackgroundFragment {
        // The chooser shown on entry: "Background" keeps the server's backgrounds
        press(DialogInterface.BUTTON_NEUTRAL)
        val fragment = top() as ChooseBackgroundFragment
        // The adapter appears once the backgrounds come back from the server, so the pager is
        // waited for rather than read at once.
        TestSupport.waitUntil { fragment.pagerAdapter != null }
        return fragment
    }

    private fun drag(view: View, dx: Float, dy: Float) {
        // All three events share one timestamp and start at (5, 5); the tests expect the view's
        // margins to shift by exactly dx and dy.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5f + dx, 5f + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5f + dx, 5f + dy, 0))
    }

    private fun margins(view: View) = (view.layoutParams as RelativeLayout.LayoutParams).let { it.leftMargin to it.topMargin }

    /**
     * A one-colour picture, width by 30, encoded as PNG; each test picture gets its own colour and
     * width so the shown background can be told apart from an earlier one.
     */
    private fun png(color: Int, width: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun shownBitmap(view: ImageView) = (view.drawable as BitmapDrawable).bitmap

    /** The text step's background once Picasso has shown it. */
    private fun textBackground(): Bitmap {
        val text = top() as CardTextFragment
        // Picasso loads the background off the main thread, so the drawable stays null until
        // waitUntil has let its result through.
        TestSupport.waitUntil { text.binding.backgroundImage.drawable != null }
        assertEquals(ImageView.ScaleType.CENTER_CROP, text.binding.backgroundImage.scaleType)
        return shownBitmap(text.binding.backgroundImage)
    }

    /** Answers the camera, writing the picture it took to the Uri it was given. */
    private fun takePicture(picture: ByteArray?) {
        val launch = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, launch.action)
        val output = launch.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        picture?.let { bytes -> activity.contentResolver.openOutputStream(output)!!.use { it.write(bytes) } }
        // A null picture stands for the user cancelling: nothing is written and RESULT_CANCELED is
        // returned.
        shadowOf(activity).receiveResult(launch, if (picture == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, null)
        idle()
    }

    private fun emojis(): CardEmojisFragment {
        val fragment = top() as CardEmojisFragment
        // Its hint
        press(DialogInterface.BUTTON_POSITIVE)
        TestSupport.waitUntil { fragment.pagerAdapter != null }
        return fragment
    }

    private fun tapEmoji(fragment: CardEmojisFragment, index: Int) {
        // The index counts the emoji page fragments attached to the pager's child fragment manager
        // at that moment, in the order that manager holds them.
        fragment.childFragmentManager.fragments.filterIsInstance<ImagePageFragment>()[index]
            .binding.imageViewTour.performClick()
        idle()
    }

    @Test
    fun serverBackgroundBecomesASavedCard() {
        val choose = backgrounds()
        val pager = choose.binding.imagesViewPager
        assertEquals(4, pager.adapter!!.count)
        // Four backgrounds and five forward presses from page 0 give 1, 2, 3, then the wrap to 0,
        // then 1.
        val pages = (1..5).map { choose.binding.forwardBt.performClick(); pager.currentItem }
        assertEquals(listOf(1, 2, 3, 0, 1), pages)
        // Forward to 2 and back again leaves page 1, so the background chosen next is the second
        // one.
        choose.binding.forwardBt.performClick()
        choose.binding.backwardBt.performClick()
        assertEquals(1, pager.currentItem)

        choose.binding.chooseImageBt.performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        val text = top() as CardTextFragment
        // Page 1's background has id 302 and reaches the text step as its argument.
        assertEquals(302, text.requireArguments().getParcelable<CyletecImage>("arg_image")!!.id)
        text.binding.cardText.setText("Happy birthday")
        shadowOf(activity).clickMenuItem(R.id.next_item)
        // Never moved: asked first
        assertEquals(activity.getString(R.string.you_can_move_text), message())
        press(DialogInterface.BUTTON_POSITIVE)

        val emojis = emojis()
        val card = emojis.binding.editionLayout
        tapEmoji(emojis, 0)
        shadowOf(activity).clickMenuItem(R.id.emojis_next_item)
        idle()

        val finish = top() as FinishCardFragment
        // The rendered card has exactly the edition layout's width and height, with no scaling on
        // the way to the finish step.
        assertEquals(card.width to card.height, shownBitmap(finish.binding.createdCard).let { it.width to it.height })
        finish.binding.shareBt.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the send intent; its stream decodes to an image as wide as the card.
        val stream = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(card.width, activity.contentResolver.openInputStream(stream)!!.use { BitmapFactory.decodeStream(it) }.width)

        shadowOf(activity).clickMenuItem(R.id.done_item)
        idle()
        val appName = activity.getString(R.string.app_name)
        // single() fails unless the done step wrote exactly one file into the app's private folder
        // named after the app.
        val saved = activity.getDir(appName, Activity.MODE_PRIVATE).listFiles()!!.single()
        assertTrue(saved.name, saved.name.matches(Regex("${appName}_\\d+\\.jpg")))
        val image = BitmapFactory.decodeFile(saved.path)
        assertEquals(card.width to card.height, image.width to image.height)
        assertTrue(TestSupport.messages(activity).contains(activity.getString(R.string.creation_saved_gallery)))
        press(DialogInterface.BUTTON_POSITIVE)
        // The saved dialog's positive button ends the activity with RESULT_OK, the result that
        // home answers by opening My creations.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cameraAndGalleryBringTheUsersPicture() {
        // The chooser shown on entry: a cancelled camera stays here
        press(DialogInterface.BUTTON_POSITIVE)
        takePicture(null)
        assertTrue(top() is ChooseBackgroundFragment)
        press(DialogInterface.BUTTON_POSITIVE)
        takePicture(png(Color.GREEN, 40))
        // The decoded background keeps the picture's width of 40 and its green at (1, 1), so the
        // camera's file was the one read.
        assertEquals(Color.GREEN to 40, textBackground().let { it.getPixel(1, 1) to it.width })

        // The camera button: the new picture, written to the same file
        activity.supportFragmentManager.popBackStackImmediate()
        (top() as ChooseBackgroundFragment).binding.cameraBt.performClick()
        takePicture(png(Color.BLUE, 60))
        // After popping back to the chooser, width 60 rather than 40 shows that the new picture
        // was read, not the earlier load of the same file.
        assertEquals(Color.BLUE to 60, textBackground().let { it.getPixel(1, 1) to it.width })

        // The gallery button: the photo picker answers with an image of the user's
        val picked = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.MIME_TYPE, "image/png") })!!
        // The picture goes into a MediaStore content Uri, the kind the photo picker hands back as
        // its result data.
        activity.contentResolver.openOutputStream(picked)!!.use { it.write(png(Color.RED, 50)) }
        activity.supportFragmentManager.popBackStackImmediate()
        (top() as ChooseBackgroundFragment).binding.galleryBt.performClick()
        val launch = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_PICK_IMAGES, launch.action)
        shadowOf(activity).receiveResult(launch, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        assertEquals(Color.RED to 50, textBackground().let { it.getPixel(1, 1) to it.width })
    }

    @Test
    fun textStepStylesAndPlacesTheText() {
        backgrounds()
        // A tap on the page asks too
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ImagePageFragment>().first()
        // Tapping the first page's picture opens the same confirmation as the choose button; the
        // text step then gets id 301.
        page.binding.imageViewTour.performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        val text = top() as CardTextFragment
        assertEquals(301, text.requireArguments().getParcelable<CyletecImage>("arg_image")!!.id)
        val custom = text.binding.customText

        text.binding.cardText.setText("Hi all")
        assertEquals("Hi all", custom.text.toString())

        text.binding.colorBt.performClick()
        idle()
        val swatches = ShadowDialog.getLatestDialog().window!!.decorView
        // The text's black is the marked colour: a white ring on the black swatch
        val black = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // The swatch background is drawn into a 40 by 40 bitmap; a white pixel at (2, 20), near
        // its left edge, shows the ring around the selected black.
        swatchOf(swatches, "#000000")!!.background.apply { setBounds(0, 0, 40, 40) }.draw(Canvas(black))
        assertEquals(Color.WHITE, black.getPixel(2, 20))
        swatchOf(swatches, "#F44336")!!.performClick()
        // 0xFFF44336 is a Long in Kotlin, so toInt gives the signed ARGB int that currentTextColor
        // returns.
        assertEquals(0xFFF44336.toInt(), custom.currentTextColor)

        pick("text_size_dialog", text.binding.textSizeBt, 2)
        // Row 2 of text_sizes is a size in sp; applyDimension turns it into the pixels that
        // textSize reports, compared within 0.01.
        val size = activity.resources.getIntArray(R.array.text_sizes)[2].toFloat()
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.resources.displayMetrics),
            custom.textSize, 0.01f)
        pick("font_type_dialog", text.binding.fontBt, activity.resources.getStringArray(R.array.font_types).indexOf("Mono"))
        // Monospaced: every letter as wide
        assertEquals(custom.paint.measureText("iii"), custom.paint.measureText("WWW"), 0.01f)

        // Never moved: asked, and "keep editing" stays
        text.onOptionsItemSelected(RoboMenuItem(R.id.next_item))
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(top() is CardTextFragment)

        val before = margins(custom)
        drag(custom, 20f, 10f)
        assertEquals(before.first + 20 to before.second + 10, margins(custom))
        // Moved: straight on
        text.onOptionsItemSelected(RoboMenuItem(R.id.next_item))
        idle()
        assertTrue(top() is CardEmojisFragment)
    }

    /**
     * Depth-first search for the view whose content description equals the colour string; null
     * when no view in the tree has it.
     */
    private fun swatchOf(view: View, colour: String): View? =
        if (view.contentDescription == colour) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { swatchOf(group.getChildAt(it), colour) } }

    /** Opens a list dialog of the text step, with the screen recreated if asked, and taps its row. */
    private fun pick(tag: String, button: View, row: Int, recreate: Boolean = false) {
        button.performClick()
        idle()
        // Recreating while the dialog is open checks that the restored dialog fragment still
        // reaches the restored text fragment; activity is reassigned so top() and the tag lookup
        // below use the new instance.
        if (recreate) {
            controller.recreate()
            activity = controller.get()
        }
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.requireDialog().findViewById<RecyclerView>(R.id.recycler_view)
            .findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(tag) == null)
    }

    @Test
    fun textDialogsStillReachTheTextAfterTheScreenIsRecreated() {
        backgrounds().binding.chooseImageBt.performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        // The size button comes from the fragment before recreation; top() is called again
        // afterwards to read the restored fragment's text.
        pick("text_size_dialog", (top() as CardTextFragment).binding.textSizeBt, 0, recreate = true)
        val size = activity.resources.getIntArray(R.array.text_sizes)[0].toFloat()
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.resources.displayMetrics),
            (top() as CardTextFragment).binding.customText.textSize, 0.01f)

        pick("font_type_dialog", (top() as CardTextFragment).binding.fontBt,
            activity.resources.getStringArray(R.array.font_types).indexOf("Mono"), recreate = true)
        val paint = (top() as CardTextFragment).binding.customText.paint
        assertEquals(paint.measureText("iii"), paint.measureText("WWW"), 0.01f)
    }

    @Test
    fun aCardThatCannotBeReadIsNotSavedOrShared() {
        press(DialogInterface.BUTTON_NEUTRAL)
        // A finish step for a file that was never written, added directly with commitNow so its
        // binding exists at once.
        val finish = FinishCardFragment.newInstance(Uri.fromFile(File(activity.filesDir, "missing.jpg")))
        activity.supportFragmentManager.beginTransaction().add(R.id.container, finish).commitNow()
        finish.binding.shareBt.performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        finish.onOptionsItemSelected(RoboMenuItem(R.id.done_item))
        assertEquals(listOf(activity.getString(R.string.image_saved_error)), TestSupport.messages(activity))
        // The latest dialog is not the saved confirmation, so no success was announced.
        assertTrue(message() != activity.getString(R.string.your_creation_saved))
        assertEquals(0, activity.getDir(activity.getString(R.string.app_name), Activity.MODE_PRIVATE).listFiles()!!.size)
    }

    @Test
    fun emojisGoOnTheCardMoveAndAreAllDeleted() {
        press(DialogInterface.BUTTON_NEUTRAL)
        // Skips the text step by handing the activity a blank 300 by 200 bitmap as the finished
        // text card, so the emoji step's background is exactly 300 wide.
        activity.onTextEditionFinished(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888))
        idle()
        val emojis = emojis()
        assertEquals(6, emojis.pagerAdapter!!.count)
        assertEquals(300, shownBitmap(emojis.binding.backgroundImage).width)
        val onCard = emojis.binding.emojisLayout
        tapEmoji(emojis, 0)
        tapEmoji(emojis, 1)
        assertEquals(2, onCard.childCount)
        val emoji = onCard.getChildAt(1) as ImageView
        TestSupport.waitUntil { emoji.drawable != null }
        drag(emoji, 30f, 40f)
        // A new emoji starts at margins (0, 0), so a (30, 40) drag lands exactly there.
        assertEquals(30 to 40, margins(emoji))

        shadowOf(activity).clickMenuItem(R.id.delete_emojis_item)
        // Declining the delete prompt keeps both emojis.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(2, onCard.childCount)
        shadowOf(activity).clickMenuItem(R.id.delete_emojis_item)
        assertEquals(activity.getString(R.string.sure_emojis_delete), message())
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, onCard.childCount)
    }
}
