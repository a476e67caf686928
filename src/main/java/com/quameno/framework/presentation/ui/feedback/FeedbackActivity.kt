/*
 * Shows the feedback screen: it binds the layout to FeedbackViewModel with this activity as
 * lifecycle owner, sets up the toolbar, then observes the view model's failure and title streams.
 */
package com.quameno.framework.presentation.ui.feedback

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding.FeedbackBinding
import com.quameno.R
import app.base.BaseActivity
import feedback.FeedbackObserver

class FeedbackActivity : BaseActivity(){

    companion object{
        const val INITIAL_FLAG = 0
    }

    val feedbackViewModel: FeedbackViewModel by viewModels()
    lateinit var mBinding: FeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding=DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when the
        // view model's values change.
        mBinding.lifecycleOwner=this
        mBinding.viewModel=feedbackViewModel
        setupToolbar(true)
        setToolbarTitle(getString(R.string.feedback_title))
        subscribeObserver()
    }

    private fun subscribeObserver() {
        feedbackViewModel.failedState.observe(this, FeedbackObserver(this, INITIAL_FLAG))
        // Both streams use the same observer class, and the instances differ only by the flag: 0
        // for failedState and 1 for titleState.
        feedbackViewModel.titleState.observe(this, FeedbackObserver(this, INITIAL_FLAG+1))
    }
}
