/*
 * Displays a pager of card images and offers forward/back navigation plus share, wallpaper,
 * download and favourite actions on the current page. The images are either every image of a
 * category passed in the launching intent, or the user's saved favourites requested through
 * ImagePresenter. Navigation presses go through checkInterstitial, which counts them and either
 * moves the pager at once or shows an interstitial first; showNextScreen later finishes the move
 * using the backward flag. Bitmap actions record a BitmapOperation, load the current page's URL
 * with Picasso into one shared Target, and on success dispatch through runPendingOperation to
 * handleLoadedBitmap.
 */
package com.cyletec.cardscreator.ui

import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.cyletec.cardscreator.Constants
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.databinding.ActivityImageBinding
import com.cyletec.cardscreator.ddbb.FavoriteDBHelper
import com.cyletec.cardscreator.helpers.CroutonHelper
import com.cyletec.cardscreator.model.Category
import com.cyletec.cardscreator.model.CyletecImage
import com.cyletec.cardscreator.ui.adapters.ImagesPagerAdapter
import com.cyletec.cardscreator.ui.presenters.ImagePresenter
import com.cyletec.framework.ads.AdsHelper
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException

/**
 * This Activity shows a category of images
 * It can show all the images available or favourites ones
 */
class ImageActivity : DrawerBaseActivity<ActivityImageBinding>(), ImagePresenter.View {
    var pagerAdapter: ImagesPagerAdapter? = null

    /**
     * Set only in the show-all mode, from the intent's ARG_CATEGORY parcelable.
     */
    private var mCategory: Category? = null
    /**
     * The list backing the pager; every button handler checks it for null or empty before indexing
     * it with the pager's currentItem.
     */
    private var mCyletecImages: List<CyletecImage>? = null

    /**
     * Last bitmap delivered by Picasso; runPendingOperation reads it right after onBitmapLoaded
     * stores it.
     */
    private var bitmap: Bitmap? = null

    /**
     * Which action to run once the bitmap arrives; each bitmap button sets it just before calling
     * loadCurrentBitmap.
     */
    private var mBitmapOperation: BitmapOperation? = null
    /**
     * Created once and reused for every load; keeping it in a field holds a strong reference,
     * since Picasso keeps Target callbacks only weakly.
     */
    private var loadtarget: Target? = null
    private var imagePresenter: ImagePresenter? = null

    /**
     * Navigation presses since the last interstitial; checkInterstitial compares it against the
     * configured threshold.
     */
    var adCounter = 0
    /**
     * Direction of the pending move, read by moveImage both on direct moves and after an
     * interstitial via showNextScreen.
     */
    var backward = false

    override fun getChildDirectedInterstitial(): Boolean = AdsHelper.isChildDirected(this)

    override fun getInterstitialUnitId(): Array<String?> = AdsHelper.getAdUnitId(this, Constants.INTERSTITIAL_ID,false)

    override fun isInterstitialActivated(): Boolean {
        return AdsHelper.showInterstitial(this, Constants.SHOW_IMAGE_GALLERY_INTERSTITIAL)
    }

    /**
     * Hides the interstitial loader, which re-enables the buttons, then performs the move the user
     * pressed before the ad.
     */
    override fun showNextScreen() {
        showInterstitialLoading(false)
        moveImage()
    }

    override fun getBannerUnitId(): Array<String?> = AdsHelper.getAdUnitId(this, Constants.MAIN_BANNER_ID,false)

    override fun getChildDirectedBanner(): Boolean {
        return AdsHelper.isChildDirected(this)
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityImageBinding = ActivityImageBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        imagePresenter = ImagePresenter(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        backward = false
        // The intent action picks the mode. Show-all needs the category extra; the double-bang
        // dereferences throw if the extras or the category are missing.
        if (intent.action == ACTION_SHOW_ALL) {
            val extras = intent.extras
            mCategory = extras!!.getParcelable(ARG_CATEGORY)
            title = mCategory!!.title
            val images = mCategory!!.cyletecImages
            showImages(images)
            hideLoading()

            // when showing all images of a category the lateral menu stays locked
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            // Favourites
            setTitle(R.string.favourites)
            // mCyletecImages stays null until showImages runs, so the button handlers ignore
            // presses until then.
            imagePresenter!!.getFavourites(this)
        }

        // Hides the interstitial loader and enables all buttons. In favourites mode this happens
        // before any list exists, which is why the handlers guard on mCyletecImages.
        showInterstitialLoading(false)

        //click actions
        binding.forwardBt.setOnClickListener {
            // Sets the direction before checkInterstitial, because the actual move may be deferred
            // until after an ad.
            if (mCyletecImages != null && mCyletecImages!!.isNotEmpty()) {
                backward = false
                checkInterstitial()
            }
        }
        binding.backwardBt.setOnClickListener {
            if (mCyletecImages != null && mCyletecImages!!.isNotEmpty()) {
                backward = true
                checkInterstitial()
            }
        }
        // Share, wallpaper and download share one path: record the operation, then load the
        // current page's bitmap.
        binding.shareBt.setOnClickListener {
            mBitmapOperation = BitmapOperation.SHARE
            loadCurrentBitmap()
        }
        binding.setWallpaperBt.setOnClickListener {
            // Wallpaper changes only run after the user confirms in this non-cancelable dialog;
            // "no" does nothing.
            AlertDialog.Builder(this)
                    .setMessage(R.string.dialog_wallpaper_set_image)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, which ->
                        mBitmapOperation = BitmapOperation.SET_WALLPAPER
                        loadCurrentBitmap()
                    }
                    .setNegativeButton(R.string.no, null)
                    .show()
        }
        binding.downloadBt.setOnClickListener {
            mBitmapOperation = BitmapOperation.DOWNLOAD
            loadCurrentBitmap()
        }
        binding.favouriteBt.setOnClickListener { updateFavourite() }

        // touches on the pager are consumed, pages change only through the buttons
        binding.imagesViewPager.setOnTouchListener { v, event -> true }

        // we reset adCounter for interstitial
        adCounter = 0

    }

    // only the favourites screen has the lateral menu
    override fun hasDrawerLayout(): Boolean {
        // Opposite of the show-all check, so the drawer exists only in the favourites mode.
        return intent.action != ACTION_SHOW_ALL
    }

    // Drawer highlight if there is
    // -1 means no drawer item is highlighted.
    override val checkedItem: Int
        get() = if (intent.action == ACTION_SHOW_ALL) -1 else DRAWER_MENU_FAVOURITES

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "activity onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "activity onPause")
    }

    /* when we pass an old image and get the previous one */
    private fun backwardImage() {
        // Going back from the first page does nothing: with currentItem 0 the pager stays at 0, so
        // there is no wrap-around backwards.
        if (binding.imagesViewPager.currentItem > 0) {
            binding.imagesViewPager.currentItem = binding.imagesViewPager.currentItem - 1
        }
        updateFavouriteButton()
    }

    /* when we pass an old image and get the next one */
    private fun forwardImage() {
        if (mCyletecImages != null) {
            // Forward wraps around: with 5 images, a press at index 4 goes to 0, and a press at
            // index 2 goes to 3.
            if (binding.imagesViewPager.currentItem < mCyletecImages!!.size - 1) {
                binding.imagesViewPager.currentItem = binding.imagesViewPager.currentItem + 1
            } else {
                binding.imagesViewPager.currentItem = 0
            }
        } else {
            // With no list loaded, forward just resets to the first page.
            binding.imagesViewPager.currentItem = 0
        }
        // Refreshes the heart icon, since the favourite state belongs to the newly shown image.
        updateFavouriteButton()
    }

    // Interstitial management
    private fun checkInterstitial() {
        Log.d(TAG, "" + binding.imagesViewPager.currentItem)
        // Example with a threshold of 3: presses one and two move immediately; press three shows
        // the interstitial instead and resets the counter, so the move waits for showNextScreen.
        adCounter++//add to the counter
        if (adCounter >= AdsHelper.getInterstitialConst(this,Constants.CONST_IMAGE_GALLERY_INTERSTITIAL)) {
            // Shows the loader, which disables all buttons so no further presses queue up while
            // the ad is pending.
            showInterstitialLoading(true)
            showInterstitial()
            adCounter = 0
        } else {
            //go to the next image
            moveImage()
        }
    }

    // Move to next or previous image when user presses buttons
    private fun moveImage() {
        if (backward) {
            backwardImage()
        } else {
            forwardImage()
        }
    }

    // during interstitial through loading
    private fun showInterstitialLoading(interstitialLoader: Boolean) {
        // true shows the loader and disables the buttons, false hides it and enables them.
        if (interstitialLoader) {
            binding.interstitialLoader.setVisibility(View.VISIBLE)
            setButtonsEnabled(false)
        } else {
            binding.interstitialLoader.setVisibility(View.GONE)
            setButtonsEnabled(true)
        }
    }

    fun setNewWallpaper(bitmap: Bitmap?) {
        val myWallpaperManager = WallpaperManager
                .getInstance(this)
        try {
            // A null bitmap is passed straight to WallpaperManager; only IOException and
            // MalformedURLException are turned into an error message.
            myWallpaperManager.setBitmap(bitmap)
            CroutonHelper.showConfirmMessage(this, R.string.image_set_wallpaper)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            CroutonHelper.showErrorMessage(this, R.string.image_set_wallpaper_error)
        } catch (e: IOException) {
            e.printStackTrace()
            CroutonHelper.showErrorMessage(this, R.string.image_set_wallpaper_error)
        }
    }


    /**
     * Downloads bitmap to download folder on local storage
     *
     * @param bitmap bitmap to download
     */
    private fun downloadImage(bitmap: Bitmap?) {
        try {
            val bytes = ByteArrayOutputStream()
            // Compressed as JPEG at quality 40 into memory before any file is touched, so the
            // whole image is written in one call.
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 40, bytes)
            // The file name uses the app name and the pager index, e.g. "<app_name>_2.jpg" for the
            // third page. Saving the same index again reuses the path, and FileOutputStream
            // truncates the existing file, so the old copy is overwritten.
            val downloadPath = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + File.separator + resources.getString(R.string.app_name) + "_" + binding.imagesViewPager.currentItem + ".jpg")
            Log.d(TAG, downloadPath)
            val imageFile = File(downloadPath)
            // createNewFile just returns false when the file already exists, so repeated downloads
            // don't fail here.
            imageFile.createNewFile()

            //write the bytes in file
            FileOutputStream(imageFile).use { it.write(bytes.toByteArray()) }
            // The media scanner broadcast makes the new file visible to gallery apps.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(File(downloadPath))
            sendBroadcast(intent)
            CroutonHelper.showConfirmMessage(this, R.string.image_saved_gallery)
        } catch (e: IOException) {
            CroutonHelper.showErrorMessage(this, R.string.image_saved_error)
            e.printStackTrace()
        }
    }

    // loads the current image, the chosen bitmap operation runs once it is loaded
    private fun loadCurrentBitmap() {
        // Nothing happens without a loaded list, so the progress bar is never shown in that case.
        if (mCyletecImages != null && mCyletecImages!!.isNotEmpty()) {
            val position = binding.imagesViewPager.currentItem
            loadBitmap(mCyletecImages!![position].url)
        }
    }

    fun loadBitmap(url: String?) {
        // The progress bar stays visible until handleLoadedBitmap or onBitmapFailed hides it.
        binding.progressBar.visibility = View.VISIBLE
        if (loadtarget == null) {
            loadtarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    this@ImageActivity.bitmap = bitmap
                    runPendingOperation()
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) {
                    binding.progressBar.visibility = View.GONE
                    CroutonHelper.showErrorMessage(this@ImageActivity, R.string.error)
                }

                // The placeholder is ignored; the progress bar shown before the load already
                // signals loading.
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }
        }
        Picasso.with(this).load(url).into(loadtarget)
    }

    fun handleLoadedBitmap(b: Bitmap?) {
        binding.progressBar.visibility = View.GONE
        // A null operation does nothing; the progress bar is still hidden.
        when (mBitmapOperation) {
            BitmapOperation.SET_WALLPAPER -> setNewWallpaper(b)
            // Sharing is delegated to the presenter with this activity as context.
            BitmapOperation.SHARE -> imagePresenter!!.shareImage(this, b)
            BitmapOperation.DOWNLOAD -> downloadImage(b)
            null -> {}
        }
    }

    //Favourites methods
    private fun updateFavourite() {
        // Toggles the stored favourite state of the image at the current page, then refreshes the
        // icon to match.
        if (mCyletecImages != null && mCyletecImages!!.size > 0) {
            val position = binding.imagesViewPager.currentItem
            val cyletecImage = mCyletecImages!![position]
            if (FavoriteDBHelper.isFavourite(cyletecImage)) {
                //delete favourite
                try {
                    FavoriteDBHelper.deleteFavorite(cyletecImage)
                    CroutonHelper.showConfirmMessage(this, R.string.favourite_removed)
                    // When viewing favourites, the removed image must leave the list, so the
                    // screen restarts itself in favourites mode and finishes this instance.
                    if (intent.action == ACTION_SHOW_FAVOURITES) {
                        //recreate activity and exit if we were seeing favourites
                        val intent = Intent(this, ImageActivity::class.java)
                        intent.action = ACTION_SHOW_FAVOURITES
                        intent.putExtra(ARG_CHECKED_ITEM,DRAWER_MENU_FAVOURITES)
                        startActivity(intent)
                        finish()
                    }
                } catch (ex: Exception) {
                    Log.e(TAG, "can't save favourite")
                    CroutonHelper.showErrorMessage(this, R.string.error_saving_favourite)
                }
            } else {
                try {
                    FavoriteDBHelper.addFavorite(cyletecImage)
                    CroutonHelper.showConfirmMessage(this, R.string.favourite_saved)
                } catch (ex: Exception) {
                    Log.e(TAG, "can't save favourite")
                    CroutonHelper.showErrorMessage(this, R.string.error_saving_favourite)
                }
            }
            updateFavouriteButton()
        }
    }

    private fun updateFavouriteButton() {
        if (mCyletecImages != null && mCyletecImages!!.size > 0) {
            val position = binding.imagesViewPager.currentItem
            // The icon reflects the database lookup for the current image, not any cached flag.
            if (FavoriteDBHelper.isFavourite(mCyletecImages!![position])) {
                binding.favouriteBt.setImageResource(R.drawable.ic_action_favourite_selected)
            } else {
                binding.favouriteBt.setImageResource(R.drawable.ic_action_favourite)
            }
        }
    }

    /**
     * The callback that fills the pager in both modes: onCreate calls it directly in show-all
     * mode, and it is part of the presenter's View interface for favourites.
     */
    override fun showImages(images: List<CyletecImage>) {
        try {
            // The list is stored before the adapter is built, so the button guards start passing
            // once this runs.
            mCyletecImages = images
            if (images != null) {
                pagerAdapter = ImagesPagerAdapter(supportFragmentManager,
                        mCyletecImages)
                if (binding.imagesViewPager != null && pagerAdapter != null) {
                    binding.imagesViewPager.adapter = pagerAdapter
                    binding.imagesViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                        override fun onPageSelected(position: Int) {
                            // Invalidating the options menu on each page change lets the menu be
                            // rebuilt for the newly selected image.
                            supportInvalidateOptionsMenu()
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    })
                } else {
                    CroutonHelper.showErrorMessage(this, R.string.error)
                }
            } else {
                CroutonHelper.showErrorMessage(this, R.string.error)
            }
            // Sets the heart icon for the initially shown page.
            updateFavouriteButton()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When favourites are asked and there are none
     */
    override fun showNoFavourites() {
        // The only way out of this dialog is OK, which opens MainActivity and closes this screen.
        AlertDialog.Builder(this)
                .setTitle(R.string.no_favourites)
                .setMessage(R.string.no_favourites_message)
                .setNegativeButton(android.R.string.ok) { dialog: DialogInterface?, which: Int ->
                    startActivity(Intent(this@ImageActivity, MainActivity::class.java))
                    finish()
                }
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show()
    }

    // we use loader
    override fun showLoading() {
        // The buttons are disabled while loading so no action can index a list that isn't there
        // yet.
        setButtonsEnabled(false)
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        setButtonsEnabled(true)
        binding.progressBar.visibility = View.GONE
    }

    override fun showError(messageResourceId: Int) {
        CroutonHelper.showErrorMessage(this, messageResourceId)
    }

    /**
     * All six action buttons are toggled together; both the loading and interstitial states go
     * through here.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        binding.forwardBt.isEnabled = enabled
        binding.backwardBt.isEnabled = enabled
        binding.shareBt.isEnabled = enabled
        binding.favouriteBt.isEnabled = enabled
        binding.downloadBt.isEnabled = enabled
        binding.setWallpaperBt.isEnabled = enabled
    }

    private fun runPendingOperation() {
        // Hands the stored bitmap to the dispatcher, which reads mBitmapOperation to decide what
        // to do.
        handleLoadedBitmap(bitmap)
    }

    /**
     * Copies the current image's text as plain text. Unlike the other handlers, it does not check
     * the list for null first.
     */
    private fun copyTextToClipboard() {
        val position = binding.imagesViewPager.currentItem
        val cyletecImage = mCyletecImages!![position]
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", cyletecImage.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, R.string.copied_to_clipboard, Toast.LENGTH_LONG).show()
    }

    /**
     * An operation over bitmap we want to be done
     */
    private enum class BitmapOperation {
        /**
         * SET_WALLPAPER, SHARE and DOWNLOAD map one-to-one to the branches of handleLoadedBitmap.
         */
        SET_WALLPAPER, SHARE, DOWNLOAD
    }

    override fun getScreenName(): String {
        return "ImageActivity"
    }

    override fun hasBackToolbarButton(): Boolean {
        return false
    }

    companion object {
        private val TAG = ImageActivity::class.java.name
        const val ARG_CATEGORY = "ARG_CATEGORY"
        /**
         * The action values differ from their constant names; callers must use the constants,
         * since onCreate compares against these strings.
         */
        const val ACTION_SHOW_ALL = "ARG_ACTION_SHOW_ALL"
        const val ACTION_SHOW_FAVOURITES = "ARG_ACTION_SHOW_FAVOURITES"
    }
}
