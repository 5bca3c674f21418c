/*
 * Shows a dialog with a vertical list of font names read from a string array resource, and reports
 * the tapped name back to the fragment passed to newInstance. newInstance stores that fragment as
 * the target fragment. onCreateDialog inflates the view binding, fills the RecyclerView with a
 * FontsAdapter that calls back into onItemClick, and wires the close button. onItemClick forwards
 * the font name and closes the dialog.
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
import com.cyletec.cardscreator.databinding.DialogFontTypeBinding
import com.cyletec.cardscreator.ui.adapters.FontsAdapter

class FontTypeDialogFragment : DialogFragment(),
        FontsAdapter.IFontAdapterClicks {

    private var _binding: DialogFontTypeBinding? = null
    /**
     * Only valid between onCreateDialog inflating the binding and onDestroyView clearing it;
     * reading it outside that window throws a NullPointerException.
     */
    private val  binding get() = _binding!!

    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var mAdapter: RecyclerView.Adapter<*>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the dialog's views are not held after the view is destroyed; the
        // binding getter throws until onCreateDialog runs again.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the AlertDialog hosts the root view through setView.
        _binding = DialogFontTypeBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)

        binding.recyclerView.setHasFixedSize(true)
        mLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = mLayoutManager

        val fonts = resources.getStringArray(R.array.font_types)
        // The adapter gets this fragment as its click listener, so a tapped row arrives at
        // onItemClick.
        mAdapter = FontsAdapter(activity, fonts, this)
        binding.recyclerView.adapter = mAdapter

        setListeners()
        return builder.create()
    }

    private fun setListeners() {
        binding.closeBt.setOnClickListener { dismiss() }
    }

    override fun onItemClick(font: String) {
        // The callback from newInstance is the target fragment, which the FragmentManager hands back
        // once the screen is recreated; without one this throws before the dialog is dismissed.
        (targetFragment as OnFontTypeDialogCallback).onFontSelected(font)
        dismiss()
    }

    /**
     * Implemented by the fragment passed to newInstance, which receives the chosen font name.
     */
    interface OnFontTypeDialogCallback {
        fun onFontSelected(font: String)
    }

    companion object {

        private val TAG = FontTypeDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(callback: OnFontTypeDialogCallback?): FontTypeDialogFragment {
            val dialogFragment = FontTypeDialogFragment()
            // The callback must be a Fragment or this cast throws ClassCastException. A null
            // callback passes the cast and stores no target. The request code 0 is not read in
            // this class.
            dialogFragment.setTargetFragment(callback as Fragment?, 0)
            return dialogFragment
        }
    }
}
