/*
 * Lets the user pick a card background from a pager of stock images, from a camera shot, or from
 * the gallery, then hands the chosen CyletecImage to CreateCardActivity. The presenter is built in
 * onCreate and asked in initLayout to load images. It calls back showLoading/hideLoading around
 * the load and showBackgroundImages with the result, which stores the list and installs the pager
 * adapter. Stock images and bus events go through a confirmation dialog first, while camera and
 * gallery results go straight through navigateToNextFragment. Bus events arrive only between
 * onResume and onPause.
 */
package com.cyletec.cardscreator.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.databinding.FragmentChooseBackgroundBinding
import com.cyletec.cardscreator.events.ImageSelectedEvent
import com.cyletec.cardscreator.helpers.BusHelper
import com.cyletec.cardscreator.helpers.CroutonHelper
import com.cyletec.cardscreator.model.CyletecImage
import com.cyletec.cardscreator.ui.CreateCardActivity
import com.cyletec.cardscreator.ui.adapters.ImagesPagerAdapter
import com.cyletec.cardscreator.ui.presenters.ChooseBackgroundPresenter
import com.cyletec.framework.ui.fragments.BaseFragment
import com.squareup.otto.Subscribe
import com.squareup.picasso.Picasso
import java.io.File

class ChooseBackgroundFragment : BaseFragment<FragmentChooseBackgroundBinding>(), ChooseBackgroundPresenter.View {
    val CAMERA = 1
    val GALLERY = 2

    private var chooseBackgroundPresenter: ChooseBackgroundPresenter? = null
    private var mCyletecImages: List<CyletecImage>? = null
    private var selectedImage: CyletecImage? = null
    var adCounter: Int = 0

    var pagerAdapter: ImagesPagerAdapter? = null

    companion object {
        private val TAG = "ChooseBackgroundFragment"
        private const val CONFIRM_IMAGE_DIALOG = 2342
        /**
         * Arguments are an empty Bundle, so the fragment needs no input to be created.
         */
        fun newInstance(): ChooseBackgroundFragment {
            val args = Bundle()
            val fragment = ChooseBackgroundFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs from onCreate because registerForActivityResult must be called before the fragment is
     * started; registering later throws IllegalStateException. The dialog shows on the first
     * creation only, not each time the fragment is recreated.
     */
    private fun showBackgroundChooserDialog(firstCreation: Boolean) {
        // One Uri serves both as the camera's output target and as the image passed on, so the
        // callback reads back exactly the file the camera wrote; TakePicture reports true only
        // when a picture was saved.
        val path = initTempUri()
        val resultLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture()) {
                if (it) navigateToNextFragment(path)
            }
        val pickVisualMedia =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                Log.d("Photo Picker URI: ", uri.toString())
                // Picker was dismissed without a selection
                if (uri == null) return@registerForActivityResult
                navigateToNextFragment(uri)
            }

        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.background)
        builder.setMessage(R.string.background_text)
        builder.setPositiveButton(R.string.camera) { dialog, which -> resultLauncher.launch(path) }
        // A null listener just dismisses the dialog, leaving the user on the stock-image pager.
        builder.setNeutralButton(R.string.background, null)
        builder.setNegativeButton(R.string.gallery) { dialog, which -> pickVisualMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
        // The launchers above are registered on every creation, so a result arriving after
        // recreation still finds its callback even though the dialog is skipped.
        if (firstCreation) builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chooseBackgroundPresenter = ChooseBackgroundPresenter(this)
        // A null state bundle means a fresh creation rather than a restore.
        showBackgroundChooserDialog(savedInstanceState == null)

    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the fragment gets bus events only while
        // resumed.
        BusHelper.register(this)
    }

    override fun onPause() {
        super.onPause()
        BusHelper.unregister(this)
    }


    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentChooseBackgroundBinding {
        return FragmentChooseBackgroundBinding::inflate
    }

    override fun initLayout() {
        setFragmentTitle()
        setListeners()
        // Paging is driven by the buttons only
        binding.imagesViewPager.setOnTouchListener { v, event -> true }
        adCounter = 0

        // Safe to dereference because onCreate sets the presenter before the view is built.
        chooseBackgroundPresenter!!.loadBackgroundImages()
    }


    override fun setFragmentTitle() {
        requireActivity().setTitle(R.string.choose_background)

    }

    private fun setListeners() {


        binding.forwardBt.setOnClickListener {
            if (mCyletecImages != null && mCyletecImages!!.isNotEmpty()) {
                val imagesSize = mCyletecImages!!.size
                Log.d(TAG, "images size = $imagesSize" + " current = " + binding.imagesViewPager.currentItem)

                // Forward wraps around: with 5 images, page 4 goes to 0. Backward below stops at
                // page 0 instead of wrapping.
                if (binding.imagesViewPager.currentItem < imagesSize - 1) {
                    binding.imagesViewPager.currentItem = binding.imagesViewPager.currentItem + 1
                } else {
                    binding.imagesViewPager.currentItem = 0
                }
            }
        }
        binding.backwardBt.setOnClickListener {
            if (mCyletecImages != null && mCyletecImages!!.isNotEmpty()) {
                if (binding.imagesViewPager.currentItem > 0) {
                    binding.imagesViewPager.currentItem = binding.imagesViewPager.currentItem - 1
                }
            }
        }
        binding.chooseImageBt.setOnClickListener(View.OnClickListener {
            if (mCyletecImages == null || mCyletecImages!!.isEmpty()) {
                return@OnClickListener
            }
            // The pager's pages come from this same list, so currentItem indexes it directly.
            showSelectedImageDialog(mCyletecImages!![binding.imagesViewPager.currentItem])
        })

        // A second pair of launchers drives the on-screen camera and gallery buttons. It uses the
        // same temp Uri as the dialog's pair, so both write to the same file.
        val path = initTempUri()
        val resultLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture()) {
                if (it) navigateToNextFragment(path)
            }

        binding.cameraBt.setOnClickListener {
            resultLauncher.launch(path)
        }

        val pickVisualMedia =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                Log.d("Photo Picker URI: ", uri.toString())
                // Picker was dismissed without a selection
                if (uri == null) return@registerForActivityResult
                navigateToNextFragment(uri)
            }

        binding.galleryBt.setOnClickListener{
            pickVisualMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

    }

    private fun navigateToNextFragment(path: Uri) {
            // toInt keeps only the low 32 bits of the millisecond clock, so the id can be negative
            // and is not bound to be unique.
            val selectedImage = CyletecImage(System.currentTimeMillis().toInt(), path.toString(), "user")
            selectedImage.setCustomBackground(true)
            // The camera always writes the same file: forget the picture Picasso keeps for its Uri
            Picasso.with(activity).invalidate(path)
            (requireActivity() as CreateCardActivity).transitionToCardTextFragment(selectedImage)
    }

    /**
     * Returns a FileProvider content Uri under the app's private files dir, so an outside camera
     * app can write there. The file name is fixed, so each capture overwrites the last one.
     */
    private fun initTempUri(): Uri {
        //gets the temp_images dir
        val tempImagesDir = File(
            requireActivity().applicationContext.filesDir,
            getString(R.string.temp_images_dir))

        //creates the dir!
        tempImagesDir.mkdir()

        // mkdir above returns false when the dir already exists; that result is ignored, so repeat
        // calls are harmless.
        val tempImage = File(tempImagesDir, getString(R.string.temp_image))

        // Content URI for the temp image
        return FileProvider.getUriForFile(
            requireActivity().applicationContext,
            getString(R.string.authorities),
            tempImage)
    }



    /**
     * Stores the list so the button handlers can bound their paging and indexing. A failure while
     * installing the adapter is reported as an error message instead of crashing.
     */
    override fun showBackgroundImages(images: List<CyletecImage>) {
        mCyletecImages = images
        if (mCyletecImages != null) {
            pagerAdapter = ImagesPagerAdapter( fragmentManager, mCyletecImages)
            if (binding.imagesViewPager != null && pagerAdapter != null ) {
                try {
                    binding.imagesViewPager.adapter = pagerAdapter
                    binding.imagesViewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            // Rebuilds the options menu each time the visible page changes.
                            activity!!.supportInvalidateOptionsMenu()
                        }
                    })
                } catch (ex: Exception) {
                    CroutonHelper.showErrorMessage(activity, R.string.error)
                }
            } else {
                CroutonHelper.showErrorMessage(activity, R.string.error)
            }
        } else {
            CroutonHelper.showErrorMessage(activity, R.string.error)
        }

    }

    /**
     * Called by the presenter while images load; paging and choosing are blocked until
     * hideLoading.
     */
    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        setButtonsEnabled(false)
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        setButtonsEnabled(true)
    }

    /**
     * Otto calls this on bus posts only while registered. Selections before the image list has
     * loaded are ignored.
     */
    @Subscribe
    fun onImageSelected(event: ImageSelectedEvent) {
        if (mCyletecImages == null || mCyletecImages!!.isEmpty()) {
            return
        }
        val selectedImage = event.selectedImage
        showSelectedImageDialog(selectedImage)
    }

    private fun showSelectedImageDialog(selectedImage: CyletecImage) {
        // Kept in a field so the OK handler reads the image from the most recent dialog.
        this.selectedImage = selectedImage
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.background)
        builder.setMessage(R.string.sure_background_ok)
        builder.setPositiveButton(R.string.ok) { dialog, which ->
            (requireActivity() as CreateCardActivity).transitionToCardTextFragment(this@ChooseBackgroundFragment.selectedImage)
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }

    /**
     * Only the three pager buttons are toggled; the camera and gallery buttons stay usable during
     * loading.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        binding.forwardBt.isEnabled = enabled
        binding.backwardBt.isEnabled = enabled
        binding.chooseImageBt.isEnabled = enabled
    }
}
