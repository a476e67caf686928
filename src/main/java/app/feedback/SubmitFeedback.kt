/*
 * Posts feedback and raises the loading flag while the call runs. Afterwards it marks the feedback
 * as submitted or shows the error message in the title text.
 */
package app.feedback

import app.result.Result2
import com.quameno.framework.datasource.network.model.FeedbackPostData
import com.quameno.framework.presentation.ui.feedback.FeedbackViewModel

suspend fun FeedbackViewModel.submitClick(postdata: FeedbackPostData) {
    isLoading.value = true
    val result = feedbackRepository.postFeedback(postdata)
    isLoading.value = false

    // Any result other than success or error changes nothing except the loading flag cleared
    // above.
    when (result) {
        is Result2.Success -> {
            isSubmitted.value = true
        }

        is Result2.Error -> titleText.value = result.error.message

        else -> {}
    }
}
