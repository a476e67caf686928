/*
 * Chooses which quiz request to run from a UiState: Loading fetches a quiz using params, Empty
 * posts postData. Each result flow is collected in the view model's scope, and every emission goes
 * into quizState or quizPostState.
 */
package app.quiz

import androidx.lifecycle.viewModelScope
import com.quameno.framework.datasource.network.model.QuizPostData
import com.quameno.framework.presentation.ui.quiz.QuizViewModel

import state.UiState

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class QuizStateEventCollector(
    val state: UiState,
    val params: HashMap<String, Any>?,
    val quizViewModel: QuizViewModel,
    val postData: QuizPostData?
) {
    /** Primary state*/
    suspend fun setStateEvent() {
        // Any other UiState starts no request.
        when (state) {
            is UiState.Loading -> {
                // A Loading event without params does nothing.
                if (params == null) {
                    return
                }
                var result2 = quizViewModel.quizSources.fetchQuiz(params)
                // setStateEvent returns before any value arrives, and calling it again adds a
                // second collector writing to the same state.
                result2.onEach { value ->
                  quizViewModel.quizState.value=value
                }.launchIn(quizViewModel.viewModelScope)
            }
            is UiState.Empty -> {
                // An Empty event without postData does nothing.
                if (postData == null) {
                    return
                }
                var result2 = quizViewModel.quizSources.postQuiz(
                    postData
                )
                result2.onEach { value ->
                  quizViewModel.quizPostState.value=value
                }.launchIn(quizViewModel.viewModelScope)
            }
            else -> {}
        }
    }
}
