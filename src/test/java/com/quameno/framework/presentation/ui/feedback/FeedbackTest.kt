/*
 * Drives the feedback screen under Robolectric against a signed-in StandInServices backend. One
 * test types a message, submits it, and waits for the thank-you panel and a matching backend
 * record. The other submits an empty form and expects the field error and no record. The property
 * initializers run in order, so the services are signed in before the activity is built, and they
 * are stopped after each test.
 */
package com.quameno.framework.presentation.ui.feedback

import android.os.Looper
import android.view.View
import app.network.StandInServices
import app.network.waitFor
import com.google.android.material.textfield.TextInputLayout
import com.quameno.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The feedback screen, as the home banner opens it for a signed-in user, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val services = StandInServices(RuntimeEnvironment.getApplication()).also { it.signIn() }
    /**
     * JUnit makes a new instance of the class for each test, so each test gets a fresh activity
     * and a fresh backend.
     */
    private val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
    /**
     * TextInputLayout carries the error text, which anEmptyMessageIsRefused compares against the
     * feedback_empty_message string.
     */
    private val message = activity.findViewById<TextInputLayout>(R.id.til_suggestion)

    @After
    fun stop() = services.stop()

    @Test
    fun feedbackIsSentAndThanked() {
        message.editText!!.setText("More quizzes please")
        activity.mBinding.submitButton.performClick()
        // The thank-you panel takes the form's place.
        waitFor { activity.mBinding.containerLayout.visibility == View.VISIBLE }
        // The form's scroll view must be hidden once the panel shows, so the two are swapped
        // rather than stacked.
        assertEquals(View.GONE, activity.mBinding.scrollView.visibility)
        assertTrue(services.backend.records.any { it.first == "feedback" && it.second.contains("More quizzes please") })
    }

    @Test
    fun anEmptyMessageIsRefused() {
        activity.mBinding.submitButton.performClick()
        // Nothing asynchronous is expected here, so draining the main looper is enough to run work
        // posted by the click before the error is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.feedback_empty_message), message.error)
        assertTrue(services.backend.records.none { it.first == "feedback" })
    }
}
