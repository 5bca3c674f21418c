/*
 * Each newInstance overload writes one of two argument sets: ARG_URI alone, or ARG_IMAGE with
 * ARG_IS_EMOJI. initLayout checks the Uri first and otherwise reads the image. Both branches load
 * through PicassoHelper into the binding's imageViewTour.
 */
package com.cyletec.cardscreator.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyletec.cardscreator.databinding.FragmentImagePageBinding
import com.cyletec.cardscreator.events.EmojiSelectedEvent
import com.cyletec.cardscreator.events.ImageSelectedEvent
import com.cyletec.cardscreator.helpers.BusHelper
import com.cyletec.cardscreator.helpers.PicassoHelper
import com.cyletec.cardscreator.model.CyletecImage
import com.cyletec.framework.ui.fragments.BaseFragment

/**
 * One page of an image pager. A page made from a CyletecImage posts ImageSelectedEvent, or
 * EmojiSelectedEvent for an emoji page, on the bus when its image is tapped; a page made from a
 * Uri only shows the image.
 */
class ImagePageFragment : BaseFragment<FragmentImagePageBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentImagePageBinding =
        FragmentImagePageBinding::inflate

    override fun initLayout() {
        val args = requireArguments()
        // The Uri branch returns early, so such a page gets no click listener.
        val uri: Uri? = args.getParcelable(ARG_URI)
        if (uri != null) {
            PicassoHelper.load(activity, uri.toString(), binding.imageViewTour)
            return
        }
        // A page created with neither argument set throws a NullPointerException here.
        val image: CyletecImage = args.getParcelable(ARG_IMAGE)!!
        // A missing flag reads as false, so the page posts ImageSelectedEvent.
        val isEmoji = args.getBoolean(ARG_IS_EMOJI)
        PicassoHelper.load(activity, image.url, binding.imageViewTour)
        binding.imageViewTour.setOnClickListener {
            // BusHelper delivers on the main thread. The image posted is the one read from the
            // arguments when the layout was built.
            BusHelper.post(if (isEmoji) EmojiSelectedEvent(image) else ImageSelectedEvent(image))
        }
    }

    /**
     * A page never sets the screen's title.
     */
    override fun setFragmentTitle() {
    }

    companion object {
        private const val ARG_IMAGE = "arg_image"
        private const val ARG_IS_EMOJI = "arg_is_emoji"
        private const val ARG_URI = "arg_uri"

        @JvmStatic
        fun newInstance(cyletecImage: CyletecImage, isEmoji: Boolean): ImagePageFragment {
            val fragment = ImagePageFragment()
            val args = Bundle()
            args.putParcelable(ARG_IMAGE, cyletecImage)
            args.putBoolean(ARG_IS_EMOJI, isEmoji)
            // Keeping the data in the arguments lets a fragment that the system recreates rebuild
            // the same page.
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(uri: Uri): ImagePageFragment {
            val fragment = ImagePageFragment()
            val args = Bundle()
            args.putParcelable(ARG_URI, uri)
            fragment.arguments = args
            return fragment
        }
    }
}
