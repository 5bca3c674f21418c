/*
 * Runs the card-creation wizard as fragments added to one container: background choice, then text,
 * then emojis, then the finish screen. The moves to the text and finish steps go through the
 * interstitial. nextStep and the pending image or bitmap are stored first, then showInterstitial
 * is called, and showNextScreen later reads nextStep to add the matching fragment. The
 * text-to-emojis move skips the interstitial and adds the emojis fragment at once. Bitmaps passed
 * between steps are saved as JPEGs in the media store and handed on as a Uri.
 */
package com.cyletec.cardscreator.ui

import android.app.ProgressDialog
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import com.cyletec.cardscreator.Constants
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.databinding.ActivityCreateCardBinding
import com.cyletec.cardscreator.helpers.CroutonHelper
import com.cyletec.cardscreator.model.CyletecImage
import com.cyletec.cardscreator.ui.fragments.CardEmojisFragment
import com.cyletec.cardscreator.ui.fragments.CardEmojisFragment.CardEmojisFragmentListener
import com.cyletec.cardscreator.ui.fragments.CardTextFragment
import com.cyletec.cardscreator.ui.fragments.CardTextFragment.CardTextFragmentListener
import com.cyletec.cardscreator.ui.fragments.ChooseBackgroundFragment
import com.cyletec.cardscreator.ui.fragments.FinishCardFragment
import com.cyletec.framework.ads.AdsHelper

class CreateCardActivity :
    DrawerBaseActivity<ActivityCreateCardBinding>(),
    CardTextFragmentListener,
    CardEmojisFragmentListener {

    companion object {
        private val TAG = CreateCardActivity::class.java.simpleName
        /**
         * Values for nextStep. The 0 set in onCreate matches neither, so showNextScreen adds
         * nothing until a transition sets one.
         */
        private const val NEXT_TEXT = 1
        private const val NEXT_FINISH = 2
    }

    /**
     * Pending input for the step after the interstitial: currentCyletecImage feeds NEXT_TEXT and
     * currentBitmap feeds NEXT_FINISH.
     */
    private var currentCyletecImage: CyletecImage? = null
    private var currentBitmap: Bitmap? = null

    private var finishCardFragment: FinishCardFragment? = null

    private var progress: ProgressDialog? = null
    private var nextStep = 0
    private var showInterstitial = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a fresh start, because after recreation the fragment manager restores its
        // fragments and adding again would give a second ChooseBackgroundFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, ChooseBackgroundFragment.newInstance())
                .commit()
        }

        // These fields are not read from savedInstanceState, so they restart at their defaults on
        // every creation.
        nextStep = 0
        showInterstitial = false



        supportFragmentManager.addOnBackStackChangedListener {
            Log.d(TAG, "onBackStackChanged")
        }

        // The drawer stays closed and cannot be swiped open on this screen.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                // Home pops one wizard step while the back stack has entries. The first background
                // fragment was never added to the back stack, so with zero entries the default
                // handling runs.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Stores the chosen background and defers adding the text fragment until showNextScreen runs
     * after the interstitial step.
     */
    fun transitionToCardTextFragment(cyletecImage: CyletecImage?) {
        nextStep = NEXT_TEXT
        currentCyletecImage = cyletecImage
        showInterstitial()
    }

    private fun showCardTextFragment() {
        if (currentCyletecImage != null) {
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // for example when the interstitial closes late, at the cost of the transaction
            // possibly not surviving a restore.
            supportFragmentManager.beginTransaction()
                .add(R.id.container, CardTextFragment.newInstance(currentCyletecImage!!))
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } else {
            CroutonHelper.showErrorMessage(this, R.string.error)
        }
    }

    private fun showFinishCardFragment() {
        // The finished bitmap is written to the media store first; FinishCardFragment receives
        // only the resulting Uri, and a failed save shows the error message instead.
        val uri = getBitmapUri(currentBitmap)
        if (uri != null) {
            finishCardFragment = FinishCardFragment.newInstance(uri)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, finishCardFragment!!)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } else {
            CroutonHelper.showErrorMessage(this, R.string.error)
        }
    }

    private fun showLoading() {
        progress = ProgressDialog.show(
            this,
            getString(R.string.one_moment),
            getString(R.string.loading_editor),
            true
        )
    }

    private fun hideLoading() {
        if (progress != null) {
            progress!!.dismiss()
        }
    }

    // Stores the bitmap as a JPEG in the media store; returns null if that fails
    private fun getBitmapUri(bitmap: Bitmap?): Uri? {
        // A null bitmap skips all storage work and returns null.
        var bitmapUri: Uri? = null
        if (bitmap != null) {
            try {
                val values = ContentValues()
                // Each call inserts a new media-store row, so every saved step becomes a separate
                // image entry.
                values.put(MediaStore.Images.Media.TITLE, "title")
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                val insertedUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
                val outputStream = contentResolver.openOutputStream(
                    insertedUri!!
                )
                // Quality 100 is the highest JPEG setting; the stream writes into the row inserted
                // just above.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream!!.close()
                bitmapUri = insertedUri
            } catch (e: Exception) {
                // Any failure, including a null Uri or stream reaching !!, is logged here and
                // leaves bitmapUri null for the caller's error path.
                Log.e(TAG, e.cause?.message ?: e.toString())
            }
        }
        return bitmapUri
    }

    override fun getScreenName(): String {
        return TAG
    }

    override fun hasBackToolbarButton(): Boolean {
        return false
    }

    /**
     * These overrides feed the interstitial: the child-directed flag, the unit id looked up under
     * INTERSTITIAL_ID, and the on/off switch keyed by SHOW_CREATE_CARD_INTERSTITIAL.
     */
    override fun getChildDirectedInterstitial(): Boolean {
        return AdsHelper.isChildDirected(this)
    }

    override fun getInterstitialUnitId(): Array<String?> {
        return AdsHelper.getAdUnitId(this, Constants.INTERSTITIAL_ID, false)
    }

    override fun isInterstitialActivated(): Boolean {
        return AdsHelper.showInterstitial(this, Constants.SHOW_CREATE_CARD_INTERSTITIAL)
    }

    override fun showNextScreen() {
        // Dispatches on the step stored just before showInterstitial; each branch reads the
        // pending field set in that same call.
        when (nextStep) {
            NEXT_TEXT -> showCardTextFragment()
            NEXT_FINISH -> showFinishCardFragment()
        }
    }

    override fun hasDrawerLayout(): Boolean {
        return false
    }

    override val checkedItem: Int
        get() = -1

    override fun getBindingInflater(): (LayoutInflater) -> ActivityCreateCardBinding =
        ActivityCreateCardBinding::inflate

    /**
     * The last editing step stores the bitmap and defers the finish screen through the
     * interstitial, the same way transitionToCardTextFragment does.
     */
    override fun onEmojisEditionFinished(bitmap: Bitmap?) {
        nextStep = NEXT_FINISH
        currentBitmap = bitmap
        showInterstitial()
    }

    /**
     * Unlike the other transitions, the emojis step is added at once with no interstitial. If the
     * save fails, the error message shows and the text step stays on screen.
     */
    override fun onTextEditionFinished(bitmap: Bitmap?) {
        val uri = getBitmapUri(bitmap)
        if (uri != null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, CardEmojisFragment.newInstance(uri))
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } else {
            CroutonHelper.showErrorMessage(this, R.string.error)
        }
    }
}
