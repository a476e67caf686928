/*
 * Runs a quiz end to end under Robolectric against a signed-in StandInServices backend.
 * QuizListActivity loads its list, and the first quiz's start button starts QuizActivity, which is
 * then built from that recorded intent. Every question gets its second radio button checked, and
 * the submitted answers must produce a dialog whose result text matches the expected score line.
 */
package com.quameno.framework.presentation.ui.quiz

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInServices
import app.network.waitFor
import com.quameno.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuizActivityTest {
    private val services = StandInServices(RuntimeEnvironment.getApplication()).also { it.signIn() }

    @After
    fun stop() = services.stop()

    @Test
    fun aQuizFromTheListIsAnsweredAndTheServersScoreIsShown() {
        val list = Robolectric.buildActivity(QuizListActivity::class.java).setup().get()
        // The first row's button is tapped only after the adapter has items, so
        // findViewHolderForAdapterPosition(0) finds a row.
        waitFor { list.quizAdapter.itemCount > 0 }
        list.mBinding.greetingRv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.start).performClick()
        // Robolectric records started activities instead of launching them, so QuizActivity is
        // built by hand from the intent captured on the list's shadow.
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        quiz.findViewById<Button>(R.id.startQuizBtn).performClick()
        waitFor { quiz.questionList.isNotEmpty() }
        val questions = quiz.findViewById<RecyclerView>(R.id.quizQuestionRv)
        // The loop runs over questionList rather than the RecyclerView's children, so every
        // question is answered; each row must already be laid out for its holder to be found.
        for (i in 0 until quiz.questionList.size) {
            val group = questions.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<RadioGroup>(R.id.quizRg)
            // The same option, the second child, is checked for every question.
            group.check(group.getChildAt(1).id)
        }
        quiz.findViewById<Button>(R.id.submitQuizBtn).performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        // The text is compared exactly, so a change in the dialog's wording or in the server's
        // score fails the test.
        assertEquals("आपके 10 अंक जीते हैं", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.result_txt).text.toString())
    }
}
