package com.quameno.framework.presentation.ui.quiz

import adapter.FaqQuizAdapter
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.datasource.QuizDataSourceImpl
import app.datasource.QuizListDataSourceImpl
import app.interactors.QuizListSources
import app.interactors.QuizSources
import app.network.StandInServices
import app.network.await
import app.result.Result2
import app.sections.BasicSectionHolder
import com.quameno.R
import com.quameno.framework.datasource.network.model.QuizPostData
import dialog.QuizResultDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import state.UiState

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val services = StandInServices(activity).also { it.signIn() }

    @After
    fun stop() = services.stop()

    @Test
    fun aQuizIsAnsweredAndTheServersScoreIsShown() {
        val viewModel = QuizViewModel(QuizSources(services.cache, QuizDataSourceImpl(services.service)),
            QuizListSources(services.cache, QuizListDataSourceImpl(services.service)))
        viewModel.setListStateEvent()
        val quiz = await { (viewModel.listState.value as? Result2.Success)?.data?.results?.first() }
        viewModel.setStateEvent(UiState.Loading, hashMapOf("quiz_id" to quiz.id.toString()), null)
        val questions = await { (viewModel.quizState.value as? Result2.Success)?.data?.quizQuestions }

        // The user picks the second option of each question: right for the first, wrong for the second.
        val options = HashMap<String, String>()
        val adapter = FaqQuizAdapter(ArrayList<Any>(questions), options)
        questions.forEachIndexed { i, question ->
            val holder = adapter.onCreateViewHolder(FrameLayout(activity), i) as BasicSectionHolder
            adapter.onBindViewHolder(holder, i)
            (holder.binding.footer as RadioGroup).check(question.questionOptions[1].id)
        }
        viewModel.setStateEvent(UiState.Empty, null, QuizPostData(quiz.id.toString(), 0, options))
        val result = await { (viewModel.quizPostState.value as? Result2.Success)?.data }

        val dialog = QuizResultDialog(activity, result.score, null, 0, result.message)
        assertEquals("आपके 10 अंक जीते हैं", dialog.findViewById<TextView>(R.id.result_txt).text.toString())
    }
}
