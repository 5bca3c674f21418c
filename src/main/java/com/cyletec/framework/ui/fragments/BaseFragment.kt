package com.cyletec.framework.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cyletec.cardscreator.helpers.CroutonHelper

/**
 * A Fragment whose view comes from a view binding. The binding exists from onCreateView to
 * onDestroyView; reading it outside that window throws.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    val binding get() = _binding!!

    /**
     * The binding's inflate(inflater, parent, attachToParent), e.g. FragmentXBinding::inflate.
     */
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every subclass is added to a container, so container is never null here.
        _binding = getBindingInflater()(inflater, container!!, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not kept reachable from the fragment.
        _binding = null
    }

    /**
     * Runs once the view exists, each time it is created.
     */
    abstract fun initLayout()

    abstract fun setFragmentTitle()

    /**
     * The presenters' error report (BaseView.showError of the subclasses' views), shown as an
     * error Crouton; dropped when the fragment is no longer attached.
     */
    open fun showError(errorRes: Int) {
        activity?.let { CroutonHelper.showErrorMessage(it, errorRes) }
    }
}
