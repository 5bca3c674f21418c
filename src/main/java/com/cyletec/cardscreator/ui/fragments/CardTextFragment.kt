/*
 * Lets the user put their own text on a card background and capture the result as a bitmap. The
 * image passed to newInstance sets the background, and text typed into one field is mirrored into
 * an overlay view. The overlay's colour, size and font can be changed through dialogs, and it can
 * be dragged by touch. The Next menu item draws the whole edition layout into a bitmap and passes
 * it to the hosting activity, which must implement CardTextFragmentListener. The textMoved flag,
 * set by dragging, decides whether the user is first asked to move the text.
 */
package com.cyletec.cardscreator.ui.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.databinding.FragmentCardTextBinding
import com.cyletec.cardscreator.helpers.CroutonHelper
import com.cyletec.cardscreator.helpers.DialogHelper
import com.cyletec.cardscreator.helpers.PicassoHelper
import com.cyletec.cardscreator.model.CyletecImage
import com.cyletec.cardscreator.ui.dialogs.FontTypeDialogFragment
import com.cyletec.cardscreator.ui.dialogs.TextSizeDialogFragment
import com.cyletec.framework.ui.fragments.BaseFragment

class CardTextFragment : BaseFragment<FragmentCardTextBinding>(),
    FontTypeDialogFragment.OnFontTypeDialogCallback,
    TextSizeDialogFragment.OnTextSizeDialogCallback {

    companion object {
        private const val ARG_IMAGE = "arg_image"
        private val TAG = "CardTextFragment"

        /**
         * Stores the image as a parcelable argument, which onCreate reads back.
         */
        fun newInstance(cyletecImage: CyletecImage): CardTextFragment {
            Log.e(TAG, "newInstance")
            val fragment = CardTextFragment()
            val args = Bundle()
            args.putParcelable(ARG_IMAGE, cyletecImage)
            fragment.arguments = args
            return fragment
        }
    }

    private var cyletecImage : CyletecImage? = null
    /**
     * Kept so that reopening the colour picker starts from the last colour chosen.
     */
    internal var selectedColor: Int = 0
    /**
     * Starts false and becomes true on the first drag; onOptionsItemSelected reads it to decide
     * between finishing at once and asking first.
     */
    private var textMoved : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            cyletecImage = it.getParcelable(ARG_IMAGE)
        }

        setHasOptionsMenu(true)

        textMoved = false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCardTextBinding = FragmentCardTextBinding::inflate

    override fun initLayout() {
        setFragmentTitle()
        // cyletecImage comes only from the arguments, so this fragment must be created through
        // newInstance.
        cyletecImage!!.let {
            // Custom backgrounds are cropped to fill the view, keeping their aspect ratio; other
            // backgrounds are stretched to the view's exact size.
            if (it.isCustomBackground) {
                binding.backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            else {
                binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
            }

            // The colour itself, as the picker's listener hands back, not its resource id.
            selectedColor = ContextCompat.getColor(requireContext(), R.color.black)

            PicassoHelper.load(activity, it.url, binding.backgroundImage)

            binding.cardText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Copies the edit field's full text into the overlay on every change, so the
                    // overlay always matches what was typed.
                    binding.customText.setText(binding.cardText.text.toString())
                }

                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }
            })

            binding.backgroundImage.setOnClickListener {

            }
        }

        setListeners()
    }

    override fun setFragmentTitle() {
        activity?.setTitle(R.string.card_text)
    }

    private fun setListeners() {
        binding.colorBt.setOnClickListener {
            ColorPickerDialog
                .Builder(requireContext())
                .setTitle(getString(R.string.text_color))
                .setColorShape(ColorShape.SQAURE)
                .setDefaultColor(selectedColor)
                .setColorListener { color, colorHex ->
                    selectedColor = color
                    binding.customText.setTextColor(Color.parseColor(colorHex))
                }
                .show()
        }

        binding.textSizeBt.setOnClickListener {
            // This fragment is passed as the callback, so the chosen size arrives in
            // onSizeSelected.
            DialogHelper.showTextSizeDialog(activity, fragmentManager, this)
        }

        binding.fontBt.setOnClickListener {
            // Likewise, the chosen font name arrives in onFontSelected.
            DialogHelper.showFontTypeDialog(activity, fragmentManager, this)
        }

        // Dragging the text shifts its margins inside the edition layout
        binding.customText.setOnTouchListener(object : View.OnTouchListener {
            var initialX: Int = 0
            var initialY: Int = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // The press point is stored in the view's own coordinates, and each move
                        // is measured from it.
                        initialX = event.x.toInt()
                        initialY = event.y.toInt()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        textMoved = true
                        val x = event.x.toInt()
                        val y = event.y.toInt()

                        val layoutParams = binding.customText.layoutParams as RelativeLayout.LayoutParams
                        var left = layoutParams.leftMargin
                        var top = layoutParams.topMargin
                        var right = layoutParams.rightMargin
                        var bottom = layoutParams.bottomMargin

                        // Left and right change by opposite amounts, and so do top and bottom, so
                        // the text shifts without resizing. Example: press at x=40, move to x=55,
                        // so the delta is 15; leftMargin goes from 10 to 25 and rightMargin from
                        // 20 to 5.
                        left += (x - initialX)
                        right -= (x - initialX)

                        top += (y - initialY)
                        bottom -= (y - initialY)

                        layoutParams.leftMargin = left
                        layoutParams.rightMargin = right
                        layoutParams.topMargin = top
                        layoutParams.bottomMargin = bottom

                        binding.customText.layoutParams = layoutParams
                    }
                }

                // Returning true consumes the whole gesture, so later move events keep arriving at
                // this listener.
                return true
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any existing items so only this fragment's menu is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_card_text_fragment, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.next_item -> {
            // If the text has been dragged, the edit finishes at once. Otherwise a dialog suggests
            // moving it: Yes captures the layout as it is, and No leaves the user editing.
            if (textMoved) {
                textFinished()
            }
            else {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle(R.string.move_text)
                builder.setMessage(R.string.you_can_move_text)
                builder.setPositiveButton(R.string.yes) { _, _ ->
                    (activity as CardTextFragmentListener).onTextEditionFinished(loadBitmapFromView(binding.editionLayout))
                }
                builder.setNegativeButton(R.string.no_continue_editing, null)
                builder.show()
            }

            // The Next item is always reported as handled, whichever branch ran.
            true
        }

        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Any exception raised while capturing or handing over the bitmap, such as a host that does
     * not implement the listener, is caught and shown as an error message.
     */
    private fun textFinished() {
        try {
            (activity as CardTextFragmentListener).onTextEditionFinished(loadBitmapFromView(binding.editionLayout))
        } catch (e: Exception) {
            e.printStackTrace()
            CroutonHelper.showErrorMessage(requireActivity(), R.string.error)
        }
    }

    override fun onFontSelected(font: String) {
        // The font name is turned into an asset path, so "Roboto" loads fonts/Roboto.ttf from the
        // app's assets.
        val typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/$font.ttf")
        binding.customText.typeface = typeface
    }

    override fun onSizeSelected(size: Int) {
        // Assigning the textSize property treats the number as scaled pixels (sp).
        binding.customText.textSize = size.toFloat()
    }

    private fun loadBitmapFromView(v: View): Bitmap? {
        var b: Bitmap? = null
        try {
            // A view not yet laid out has zero width or height. Bitmap creation then throws, and
            // the catch below returns null.
            b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            val drawable = v.background

            // Fills the canvas with the view's background, or plain white when it has none, before
            // the view and its children are drawn on top.
            drawable?.draw(c) ?: c.drawColor(Color.WHITE)

            v.draw(c)
        } catch (e: Exception) {
            e.printStackTrace()
            b = null
        }
        return b
    }

    interface CardTextFragmentListener {
        /**
         * The bitmap is null when capturing the layout failed.
         */
        fun onTextEditionFinished(bitmap: Bitmap?)
    }
}
