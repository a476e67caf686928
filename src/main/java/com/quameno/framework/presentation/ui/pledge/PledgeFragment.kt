/*
 * Shows the pledge screen by inflating PledgeBinding against a PledgeViewModel scoped to this
 * fragment and wiring three of its LiveData to PledgeObserver instances tagged 0, 1 and 2. A
 * completed share dialog reaches the view model through pledgeListener, which calls savePledge.
 */
package com.quameno.framework.presentation.ui.pledge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.PledgeBinding
import app.pledge.ui.HiltFragment
import app.pledge.ui.PledgeObserver
import profile2.ProfileFragment2.ShareDialogListener

class PledgeFragment : HiltFragment() {

    private val viewModel: PledgeViewModel by viewModels()
    lateinit var binding: PledgeBinding
    val viewCache = mutableMapOf<Int, View?>()

    /**
     * Passes "1" as appName and "Generate Pledge" as languageName, so these literals end up in the
     * TrackData that savePledge sends.
     */
    @JvmField val pledgeListener = object : ShareDialogListener {
        override fun onComplete() {
            viewModel.savePledge("1", "Generate Pledge")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = run {
        binding = PledgeBinding.inflate(layoutInflater, container, false)
        // Binding expressions observe the view model's LiveData only while the view lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached View references so they do not outlive the destroyed view hierarchy.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.statusMessage.observe(viewLifecycleOwner, PledgeObserver(this, 0))
        viewModel.isSubmitting.observe(viewLifecycleOwner, PledgeObserver(this, 1))
        viewModel.isSuccess.observe(viewLifecycleOwner, PledgeObserver(this, 2))

    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
