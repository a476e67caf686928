/*
 * Shows the quiz list under a banner image from the quiz_screen extra. Each listState result
 * drives the spinner, and a success hands its results to QuizAdapter, which redraws. onResume
 * triggers the fetch, so the first load also comes from there rather than from onCreate.
 */
package com.quameno.framework.presentation.ui.quiz

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.QuizAdapter
import app.base.BaseActivity
import app.binding.GreetingBannerBinding
import app.common.MediaHelper
import app.result.Result2
import com.quameno.R

/**
 * Lists the quizzes as cards under the banner BannerFragment's quiz banner hands on (extra
 * quiz_screen); a card's button opens QuizActivity. The list is fetched again on every resume, so a score just earned shows.
 */
class QuizListActivity : BaseActivity() {

    val quizViewModel: QuizViewModel by viewModels()
    lateinit var quizAdapter: QuizAdapter
    lateinit var mBinding: GreetingBannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_list)
        // Lets bound LiveData in the layout follow this activity's lifecycle.
        mBinding.lifecycleOwner = this
        setupToolbar(true)
        setToolbarTitle(getString(R.string.quiz_title))
        MediaHelper.loadImageWithFallback(this, intent.getStringExtra("quiz_screen"), mBinding.quizBannerIv)
        quizAdapter = QuizAdapter(this)
        val progressBar = findViewById<ProgressBar>(R.id.quizListPb)
        mBinding.greetingRv.layoutManager = LinearLayoutManager(this)
        mBinding.greetingRv.adapter = quizAdapter
        quizViewModel.listState.observe(this) { result ->
            progressBar.visibility = if (result is Result2.Loading) View.VISIBLE else View.GONE
            // Errors show a toast with the server message, or the generic text when it has none;
            // the list stays as it was.
            when (result) {
                is Result2.Success -> {
                    // A response without results clears the list instead of leaving the old cards.
                    quizAdapter.results = result.data.results ?: ArrayList()
                    quizAdapter.notifyDataSetChanged()
                }
                is Result2.Error -> Toast.makeText(this,
                    result.error.message ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        quizViewModel.setListStateEvent()
    }
}
