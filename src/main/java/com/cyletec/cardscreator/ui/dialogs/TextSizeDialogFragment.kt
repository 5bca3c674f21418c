package com.cyletec.cardscreator.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.databinding.DialogTextSizeBinding
import com.cyletec.cardscreator.ui.adapters.TextSizeAdapter

class TextSizeDialogFragment : DialogFragment(), TextSizeAdapter.ITextSizeAdapterClicks {

    private var _binding: DialogTextSizeBinding? = null
    /**
     * Valid only once onCreateDialog has set _binding; earlier access throws.
     */
    private val binding get() = _binding!!

    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var mAdapter: RecyclerView.Adapter<*>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogTextSizeBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)

        binding.recyclerView.setHasFixedSize(true)
        mLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = mLayoutManager

        // Sizes come from an integer resource array, and each one reaches onSizeSelected
        // unchanged.
        val textSizes = resources.getIntArray(R.array.text_sizes)
        mAdapter = TextSizeAdapter(textSizes, this)
        binding.recyclerView.adapter = mAdapter

        setListeners()
        return builder.create()
    }

    private fun setListeners() {
        binding.closeBt.setOnClickListener { dismiss() }
    }

    override fun onItemClick(fontSize: Int) {
        // Requires a non-null callback from newInstance; a null one throws here.
        onTextSizeDialogCallback!!.onSizeSelected(fontSize)
        dismiss()
    }

    interface OnTextSizeDialogCallback {
        fun onSizeSelected(size: Int)
    }

    companion object {

        private val TAG = TextSizeDialogFragment::class.java.simpleName
        /**
         * Kept on the companion, so all instances share the callback passed to the latest
         * newInstance call.
         */
        private var onTextSizeDialogCallback: OnTextSizeDialogCallback? = null

        @JvmStatic
        fun newInstance(callback: OnTextSizeDialogCallback?): TextSizeDialogFragment {
            val dialogFragment = TextSizeDialogFragment()
            onTextSizeDialogCallback = callback
            return dialogFragment
        }
    }
}
