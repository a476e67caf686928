package com.quameno.framework.presentation.ui.feedback

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.FeedbackBinding
import app.datasource.FeedbackApiImpl
import app.datasource.UserDataSourceImpl
import app.interactors.FeedbackRepositoryDeps
import app.interactors.UserRepositoryDeps
import app.mapper.AssemblyMapper
import app.mapper.ReferMapper
import app.mapper.UserInfoMapper
import app.mapper.UserProfileMapper
import app.network.StandInServices
import com.quameno.R
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val services = StandInServices(activity).also { it.signIn() }
    private val viewModel = FeedbackViewModel(FeedbackRepositoryDeps(FeedbackApiImpl(services.service), Dispatchers.IO),
        UserRepositoryDeps(services.cache, UserDataSourceImpl(services.service, UserProfileMapper(), AssemblyMapper(), ReferMapper(), UserInfoMapper())))
    private val binding = DataBindingUtil.inflate<FeedbackBinding>(LayoutInflater.from(activity), R.layout.activity_feedback, null, false)
        .also { it.lifecycleOwner = activity; it.viewModel = viewModel }

    @After
    fun stop() = services.stop()

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun feedbackIsSentAndThanked() {
        viewModel.messageText.value = "More quizzes please"
        binding.submitButton.performClick()
        idleUntil { viewModel.isSubmitted.value == true }
        assertEquals(true, viewModel.isSubmitted.value)
        assertTrue(services.backend.records.any { it.first == "feedback" && it.second.contains("More quizzes please") })
    }

    @Test
    fun anEmptyMessageIsRefused() {
        binding.submitButton.performClick()
        assertEquals(true, viewModel.isFailed.value)
        assertTrue(services.backend.records.none { it.first == "feedback" })
    }
}
