/*
 * Shows the user's saved creations one at a time in a pager and lets them share the current image,
 * save it to Downloads or set it as wallpaper. onCreate builds the presenter and asks it for the
 * creations, and the presenter answers through the View callbacks showImages, showNoCreations,
 * showLoading, hideLoading and showError. The uri list stored by showImages is shared by all
 * button handlers, which index it with the pager's current item. Each forward or backward press
 * increments adCounter, and once the configured threshold is reached an interstitial is shown
 * instead of moving, leaving the move to showNextScreen.
 */
package com.cyletec.cardscreator.ui

import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cyletec.cardscreator.Constants
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.databinding.ActivityMyCreationsBinding
import com.cyletec.cardscreator.helpers.CroutonHelper
import com.cyletec.cardscreator.ui.adapters.MyCreationsPagerAdapter
import com.cyletec.cardscreator.ui.presenters.MyCreationsPresenter
import com.cyletec.framework.ads.AdsHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException

class MyCreationsActivity : DrawerBaseActivity<ActivityMyCreationsBinding>(), MyCreationsPresenter.View {
    private var myCreationsPresenter: MyCreationsPresenter? = null
    var pagerAdapter: MyCreationsPagerAdapter? = null
    var adCounter = 0
    /**
     * Direction of the pending move, kept in a field because moveImage may run later from
     * showNextScreen rather than straight from the click.
     */
    var backward = false
    /**
     * Stays null until showImages receives the presenter's list.
     */
    private var uris: List<Uri>? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivityMyCreationsBinding = ActivityMyCreationsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myCreationsPresenter = MyCreationsPresenter(this, this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        backward = false
        setTitle(R.string.my_creations)
        myCreationsPresenter!!.getCreations()

        // Starts with the interstitial loader hidden and all five action buttons enabled.
        showInterstitialLoading(false)

        binding.forwardBt.setOnClickListener {
            // Paging only happens once images are loaded and the list is non-empty. The direction
            // is stored before checkInterstitial so an immediate move and a move deferred past the
            // ad go the same way.
            if (binding.imagesViewPager != null && uris != null) {
                if (uris!!.size > 0) {
                    backward = false
                    checkInterstitial()
                }
            }
        }
        binding.backwardBt.setOnClickListener {
            if (binding.imagesViewPager != null && uris != null) {
                if (uris!!.size > 0) {
                    backward = true
                    checkInterstitial()
                }
            }
        }

        binding.shareBt.setOnClickListener { v: View? -> myCreationsPresenter!!.shareImage(getBitmapFromUri(uris!![binding.imagesViewPager.currentItem])) }
        binding.setWallpaperBt.setOnClickListener { v: View? ->
            AlertDialog.Builder(this)
                .setMessage(R.string.dialog_wallpaper_set_image)
                .setCancelable(false)
                .setPositiveButton(R.string.yes
                ) { dialog, which ->
                    val bitmap: Bitmap? = getBitmapFromUri(uris!![binding.imagesViewPager.currentItem])
                    // getBitmapFromUri returns null when decoding fails, so that case shows the
                    // error message instead of calling setWallpaper.
                    if (bitmap != null) setWallpaper(bitmap) else CroutonHelper.showErrorMessage(this, R.string.image_set_wallpaper_error)
                }
                .setNegativeButton(R.string.no, null).show()
        }
        binding.downloadBt.setOnClickListener { v: View? -> downloadImage(getBitmapFromUri(uris!![binding.imagesViewPager.currentItem])) }
        // Swiping is disabled; paging only happens through the buttons
        binding.imagesViewPager.setOnTouchListener { v, event -> true }
        // The interstitial press count starts from zero each time the activity is created.
        adCounter = 0
    }

    private fun backwardImage() {
        // Backward stops at the first page and does not wrap around.
        if (binding.imagesViewPager.currentItem > 0) {
            binding.imagesViewPager.setCurrentItem(binding.imagesViewPager.currentItem - 1)
        }
    }

    private fun forwardImage() {
        // Forward wraps around. With 3 uris, index 0 goes to 1 and 1 goes to 2, while index 2
        // (size - 1) goes back to 0.
        if (uris != null && binding.imagesViewPager.currentItem < uris!!.size - 1) {
            binding.imagesViewPager.setCurrentItem(binding.imagesViewPager.currentItem + 1)
        } else {
            binding.imagesViewPager.setCurrentItem(0)
        }
    }

    private fun checkInterstitial() {
        Log.d(TAG, "" + binding.imagesViewPager.currentItem)
        // With a threshold of 3, the first two presses move right away and the third calls
        // showInterstitial instead of moveImage.
        adCounter++
        if (adCounter >= AdsHelper.getInterstitialConst(this, Constants.CONST_IMAGE_GALLERY_INTERSTITIAL)) {
            showInterstitial()
        } else {
            moveImage()
        }
    }

    private fun moveImage() {
        if (backward) {
            backwardImage()
        } else {
            forwardImage()
        }
    }

    /**
     * Showing the loader also disables every action button, so nothing can page or act on an image
     * until it is hidden again.
     */
    fun showInterstitialLoading(show: Boolean) {
        if (show) {
            binding.interstitialLoader.visibility = View.VISIBLE
            setButtonsEnabled(false)
        } else {
            binding.interstitialLoader.visibility = View.GONE
            setButtonsEnabled(true)
        }
    }

    /**
     * Failures from WallpaperManager become an on-screen error message rather than propagating.
     */
    override fun setWallpaper(bitmap: Bitmap) {
        val wallpaperManager = WallpaperManager.getInstance(this)
        try {
            wallpaperManager.setBitmap(bitmap)
            CroutonHelper.showConfirmMessage(this, R.string.image_set_wallpaper)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            CroutonHelper.showErrorMessage(this, R.string.image_set_wallpaper_error)
        } catch (e: IOException) {
            e.printStackTrace()
            CroutonHelper.showErrorMessage(this, R.string.image_set_wallpaper_error)
        }
    }

    private fun downloadImage(bitmap: Bitmap?) {
        try {
            val stream = ByteArrayOutputStream()
            (bitmap ?: throw IOException("The image could not be read")).compress(Bitmap.CompressFormat.JPEG, 40, stream)
            val byteArray = stream.toByteArray()
            // The name comes from the app name and the page index, so page 2 becomes
            // "<app_name>_2.jpg" in the public Downloads folder. Saving the same page again reuses
            // that path, because createNewFile leaves an existing file in place and
            // FileOutputStream overwrites it.
            val imageFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + resources.getString(R.string.app_name) + "_" + binding.imagesViewPager.currentItem + ".jpg"
            Log.d(TAG, imageFile)
            val dest = File(imageFile)
            dest.createNewFile()
            FileOutputStream(dest).use { it.write(byteArray) }
            // The media scanner broadcast makes the new file visible to gallery apps.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(File(imageFile))
            intent.data = contentUri
            sendBroadcast(intent)
            CroutonHelper.showConfirmMessage(this, R.string.image_saved_gallery)
        } catch (e: IOException) {
            CroutonHelper.showErrorMessage(this, R.string.image_saved_error)
            e.printStackTrace()
        }
    }

    override fun showImages(uris: List<Uri>) {
        this.uris = uris
        pagerAdapter = MyCreationsPagerAdapter(supportFragmentManager, this.uris)
        binding.imagesViewPager.setAdapter(pagerAdapter)
        binding.imagesViewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Rebuilds the options menu each time a different page is selected.
                supportInvalidateOptionsMenu()
            }
        })
        // Opens on the newest entry, the last in the list. With 5 uris the pager starts at index
        // 4.
        binding.imagesViewPager.setCurrentItem(uris.size - 1)
    }

    override fun showNoCreations() {
        AlertDialog.Builder(this).setTitle(R.string.no_creations)
            .setMessage(R.string.no_creations_message)
            .setNegativeButton(
                android.R.string.ok
            ) { dialog, which ->
                startActivity(Intent(this, MainActivity::class.java))
                // The dialog cannot be cancelled, so its only exit is OK, which opens MainActivity
                // and closes this screen.
                finish()
            }
            .setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false).show()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(messageResourceId: Int) {
        CroutonHelper.showErrorMessage(this, messageResourceId)
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        binding.forwardBt.isEnabled = enabled
        binding.backwardBt.isEnabled = enabled
        binding.shareBt.isEnabled = enabled
        binding.downloadBt.isEnabled = enabled
        binding.setWallpaperBt.isEnabled = enabled
    }

    /**
     * Returns null when MediaStore throws an IOException. It logs the cause's message, or the
     * exception itself when there is no cause.
     */
    fun getBitmapFromUri(uri: Uri?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
        } catch (e: IOException) {
            Log.e(TAG, e.cause?.message ?: e.toString())
        }
        return bitmap
    }

    companion object {
        private val TAG = MyCreationsActivity::class.java.name
    }

    /**
     * Ad settings come from AdsHelper, looked up with keys from Constants.
     */
    override fun getChildDirectedInterstitial(): Boolean {
        return AdsHelper.isChildDirected(this)
    }

    override fun getInterstitialUnitId(): Array<String?> {
        return AdsHelper.getAdUnitId(this, Constants.INTERSTITIAL_ID, false)
    }

    override fun isInterstitialActivated(): Boolean {
        return AdsHelper.showInterstitial(this, Constants.SHOW_MY_CREATIONS_CARD_INTERSTITIAL)
    }

    /**
     * Runs the move that checkInterstitial held back when it showed an interstitial, in the
     * direction stored in backward.
     */
    override fun showNextScreen() {
        moveImage()
    }

    /**
     * Marks the creations entry as the selected item in the drawer.
     */
    override val checkedItem: Int
        get() = DRAWER_MENU_CREATIONS

    override fun hasBackToolbarButton(): Boolean {
        return false
    }

    override fun hasDrawerLayout(): Boolean {
        return true
    }

    /**
     * No screen name is reported for this screen.
     */
    override fun getScreenName() = null
}
