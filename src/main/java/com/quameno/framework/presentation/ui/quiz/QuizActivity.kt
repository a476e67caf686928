/*
 * Runs one quiz screen from banner to score. Start goes through ViewClickHandler to startQuiz,
 * which asks quizViewModel for the questions. The quizState observer then swaps the banner and
 * Start button for the question list and Submit. FaqQuizAdapter writes each answer into the shared
 * options map, and submitQuiz posts a copy of it. quizPostState then opens QuizResultDialog with
 * the server's score or the error message.
 */
package com.quameno.framework.presentation.ui.quiz

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.FaqQuizAdapter
import analytics.UserPreferences
import app.auth.AuthFragment
import app.base.BaseActivity
import app.base.ViewClickHandler
import app.common.MediaHelper
import app.result.Result2
import com.quameno.R
import com.quameno.framework.datasource.network.model.QuizPostData
import dialog.QuizResultDialog
import state.UiState

/**
 * One quiz (extra_quiz_id): Start loads its questions (signing in first when needed), the radio
 * choices collect in options (question id to option id), Submit sends them and QuizResultDialog
 * shows the score the server computed.
 */
class QuizActivity : BaseActivity(), AuthFragment.Callback, QuizResultDialog.ResultListener {

    val quizViewModel: QuizViewModel by viewModels()
    var quizId: String = ""
    val questionList = ArrayList<Any>()
    /**
     * Shared with FaqQuizAdapter, which fills it. It is cleared whenever a new set of questions
     * arrives, so answers from an earlier load are dropped.
     */
    val options = HashMap<String, String>()
    lateinit var quizAdapter: FaqQuizAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        setupToolbar(true)
        setToolbarTitle(getString(R.string.quiz_title))
        quizId = intent.getStringExtra("extra_quiz_id") ?: ""
        MediaHelper.loadImageWithFallback(this, intent.getStringExtra("extra_quiz_banner"), findViewById(R.id.quizBannerIv))

        val startBtn = findViewById<Button>(R.id.startQuizBtn)
        val submitBtn = findViewById<Button>(R.id.submitQuizBtn)
        val questionRv = findViewById<RecyclerView>(R.id.quizQuestionRv)
        val progressBar = findViewById<ProgressBar>(R.id.quizPb)
        quizAdapter = FaqQuizAdapter(questionList, options)
        questionRv.layoutManager = LinearLayoutManager(this)
        questionRv.adapter = quizAdapter
        startBtn.setOnClickListener(ViewClickHandler(this))
        submitBtn.setOnClickListener { submitQuiz() }

        quizViewModel.quizState.observe(this) { result ->
            progressBar.visibility = if (result is Result2.Loading) View.VISIBLE else View.GONE
            when (result) {
                is Result2.Success -> {
                    questionList.clear()
                    questionList.addAll(result.data.quizQuestions)
                    options.clear()
                    quizAdapter.notifyDataSetChanged()
                    startBtn.visibility = View.GONE
                    findViewById<ImageView>(R.id.quizBannerIv).visibility = View.GONE
                    questionRv.visibility = View.VISIBLE
                    submitBtn.visibility = View.VISIBLE
                }
                is Result2.Error -> QuizResultDialog(this, 0, this, 1, result.error.message)
                else -> {}
            }
        }
        quizViewModel.quizPostState.observe(this) { result ->
            progressBar.visibility = if (result is Result2.Loading) View.VISIBLE else View.GONE
            // Submit stays disabled while a post is in flight, so one tap sends one answer set.
            submitBtn.isEnabled = result !is Result2.Loading
            when (result) {
                is Result2.Success -> QuizResultDialog(this, result.data.score, this, 0, result.data.message)
                is Result2.Error -> QuizResultDialog(this, 0, this, 1, result.error.message)
                else -> {}
            }
        }
    }

    /** Called by ViewClickHandler for a signed-in user, and after sign-in. */
    fun startQuiz() {
        val params = HashMap<String, Any>()
        params["quiz_id"] = quizId
        // UiState.Loading with quiz_id and no post data is the call that asks QuizViewModel for
        // the questions.
        quizViewModel.setStateEvent(UiState.Loading, params, null)
    }

    fun submitQuiz() {
        val userIdText = UserPreferences.PreferenceKey.USER_ID.getString() ?: ""
        // USER_ID is stored as text. A missing or empty value posts user 0; otherwise the text
        // must parse as an integer.
        val userId = if (userIdText.isNotEmpty()) userIdText.toInt() else 0
        // options is copied, so a change in the list after tapping Submit does not alter what is
        // sent.
        quizViewModel.setStateEvent(UiState.Empty, null, QuizPostData(quizId, userId, HashMap(options)))
    }

    override fun onOtpReady() {
        // The sign-in dialog closes once the code is verified, as NavigationActivity hides its overlay.
        supportFragmentManager.fragments.filterIsInstance<AuthFragment>().forEach { it.dismiss() }
        // After sign-in the quiz loads at once, without another tap on Start.
        startQuiz()
    }

    override fun onDismissed() {
        finish()
    }
}
