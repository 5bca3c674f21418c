/*
 * Shows a dialog listing text sizes taken from an integer array resource, and hands the tapped
 * size to the fragment passed to newInstance. The flow matches the font dialog. newInstance
 * records the callback as the target fragment. onCreateDialog inflates the binding, attaches a
 * TextSizeAdapter that reports taps to onItemClick, and sets up the close button. onItemClick
 * forwards the size and dismisses the dialog.
 */
package com.cyletec.cardscreator.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.databinding.DialogTextSizeBinding
import com.cyletec.cardscreator.ui.adapters.TextSizeAdapter

class TextSizeDialogFragment : DialogFragment(), TextSizeAdapter.ITextSizeAdapterClicks {

    private var _binding: DialogTextSizeBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateDialog assigns the binding.
     */
    private val binding get() = _binding!!

    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var mAdapter: RecyclerView.Adapter<*>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent since the AlertDialog's setView supplies the container.
        _binding = DialogTextSizeBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)

        binding.recyclerView.setHasFixedSize(true)
        mLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = mLayoutManager

        // Each value in the array becomes one row, and that same integer is what onItemClick later
        // receives.
        val textSizes = resources.getIntArray(R.array.text_sizes)
        // Passing this fragment as the click listener routes row taps to onItemClick.
        mAdapter = TextSizeAdapter(textSizes, this)
        binding.recyclerView.adapter = mAdapter

        setListeners()
        return builder.create()
    }

    private fun setListeners() {
        binding.closeBt.setOnClickListener { dismiss() }
    }

    override fun onItemClick(fontSize: Int) {
        // The callback from newInstance is the target fragment, which the FragmentManager hands back
        // once the screen is recreated; without one this throws.
        (targetFragment as OnTextSizeDialogCallback).onSizeSelected(fontSize)
        dismiss()
    }

    /**
     * The fragment given to newInstance implements this to receive the chosen size.
     */
    interface OnTextSizeDialogCallback {
        fun onSizeSelected(size: Int)
    }

    companion object {

        private val TAG = TextSizeDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(callback: OnTextSizeDialogCallback?): TextSizeDialogFragment {
            val dialogFragment = TextSizeDialogFragment()
            // A non-Fragment callback makes this cast throw ClassCastException; null leaves no
            // target fragment set.
            dialogFragment.setTargetFragment(callback as Fragment?, 0)
            return dialogFragment
        }
    }
}
