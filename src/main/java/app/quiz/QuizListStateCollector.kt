/*
 * Collects the quiz-list flow from the view model's source and writes each emitted value into its
 * listState.
 */
package app.quiz

import androidx.lifecycle.viewModelScope
import com.quameno.framework.presentation.ui.quiz.QuizViewModel

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class QuizListStateCollector(val quizViewModel: QuizViewModel) {
    /** List state*/
    suspend fun setListStateEvent() {
        var result2 = quizViewModel.quizListSources.fetchQuizList()
        // launchIn returns at once, and collection ends when viewModelScope is cancelled.
        result2.onEach { value ->
          quizViewModel.listState.value=value
        }.launchIn(quizViewModel.viewModelScope)
    }
}
