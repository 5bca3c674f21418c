/*
 * Loads the card image from the Uri passed to newInstance, shows it, and lets the user share or
 * save it. onCreate reads the Uri from the arguments, decodes it into a Bitmap and creates the
 * presenter, and initLayout later puts that same bitmap on screen. Sharing hands the bitmap to
 * FinishCardPresenter. The done menu item writes the bitmap as a JPEG into app storage and, only
 * if that succeeds, opens a dialog that returns RESULT_OK and closes the activity.
 */
package com.cyletec.cardscreator.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.databinding.FragmentFinishCardBinding
import com.cyletec.cardscreator.helpers.CroutonHelper
import com.cyletec.cardscreator.ui.presenters.FinishCardPresenter
import com.cyletec.framework.ui.fragments.BaseFragment

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FinishCardFragment : BaseFragment<FragmentFinishCardBinding>(), FinishCardPresenter.View {

    companion object {

        private const val TAG = "FinishCardFragment"
        private const val ARG_BITMAP = "arg_bitmap"
        private const val SAVE_IMAGE = 0
        private const val SHARE_IMAGE = 1
        private const val CONFIRM_SAVE = 340

        /**
         * The Uri is stored under ARG_BITMAP so that onCreate can read it back, so the fragment
         * must be built here for any image to load.
         */
        fun newInstance(uri: Uri): FinishCardFragment {
            val fragment = FinishCardFragment()
            val args = Bundle()
            args.putParcelable(ARG_BITMAP, uri)
            fragment.arguments = args

            return fragment
        }
    }

    private var bitmapUri: Uri? = null
    var finishCardPresenter: FinishCardPresenter? = null
    private var bitmap: Bitmap? = null
    private var operation: Int = 0

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFinishCardBinding =
        FragmentFinishCardBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, bitmapUri stays null.
        if (arguments != null) {
            val args = requireArguments()
            bitmapUri = args.getParcelable(ARG_BITMAP)
        }

        // A failed read is only logged and leaves bitmap null, so the screen shows no image and
        // saving later reports the error through downloadImage.
        try {

            bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, bitmapUri)

        } catch (e: IOException) {
            Log.e(TAG, e.message, e)
        }

        // Without this call, onCreateOptionsMenu is never called and the done item never appears.
        setHasOptionsMenu(true)

        finishCardPresenter =
            FinishCardPresenter(activity, this)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun initLayout() {
        setFragmentTitle()
        binding.createdCard.setImageBitmap(bitmap)

        setListeners()
    }

    override fun setFragmentTitle() {
        requireActivity().setTitle(R.string.finish_card)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items added by other menus, so only the finish menu is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_card_finish_fragment, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The image is written synchronously; the dialog appears only once it is saved. Its button
        // returns RESULT_OK to the caller and closes the host activity.
        if (item.itemId == R.id.done_item) {
            // On false the error message is already shown, and the item still counts as handled.
            if (!downloadImage(bitmap)) return true
            val alertDialog = AlertDialog.Builder(requireActivity())
            alertDialog.setTitle(R.string.save)
            alertDialog.setMessage(R.string.your_creation_saved)

            alertDialog.setPositiveButton(R.string.go_to_creations){ _: DialogInterface, _: Int ->

                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }

            alertDialog.show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setListeners() {
        binding.shareBt.setOnClickListener {
            // Passes the current bitmap, which is null if decoding failed in onCreate.
            finishCardPresenter?.shareImage(bitmap)
        }

        binding.saveBt.setOnClickListener {
            operation = SAVE_IMAGE
        }
    }

    /**
     * Returns whether the image was saved; without one, or when the write fails, the error is shown.
     */
    private fun downloadImage(mBitmap: Bitmap?): Boolean {

        var out: FileOutputStream? = null

        try {

            // The image is compressed in memory first at JPEG quality 40, so a null bitmap throws
            // before any file is created.
            val bytes = ByteArrayOutputStream()
            (mBitmap ?: throw IOException("The card image could not be read")).compress(Bitmap.CompressFormat.JPEG, 40, bytes)

            // The name is the app name, an underscore, the current time in milliseconds and
            // ".jpg", for example <app name>_1234567890123.jpg, so two saves in the same
            // millisecond would get the same name.
            val imageFileName =
                resources.getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".jpg"

            // getDir returns a private directory of the app and creates it if it is missing.
            val path: File=requireActivity().getDir(getString(R.string.app_name), Context.MODE_PRIVATE)
            val file = File(path, imageFileName)


            out = FileOutputStream(file)
            // use closes the stream even when the write throws, and the IOException is then caught
            // below.
            out.use { it.write(bytes.toByteArray()) }

            // The broadcast asks the media scanner to index the new file by its file Uri.
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(file)
            mediaScanIntent.data = contentUri

            requireActivity().sendBroadcast(mediaScanIntent)


            CroutonHelper.showConfirmMessage(
                requireActivity(),
                R.string.creation_saved_gallery
            )
            return true

        } catch (e: IOException) {

            CroutonHelper.showErrorMessage(requireActivity(), R.string.image_saved_error)
            e.printStackTrace()
            return false
        }

    }

}
