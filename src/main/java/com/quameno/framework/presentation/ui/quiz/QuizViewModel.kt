package com.quameno.framework.presentation.ui.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interactors.QuizListSources
import app.interactors.QuizSources
import app.quiz.QuizListStateCollector
import app.quiz.QuizStateEventCollector
import app.result.Result2
import com.quameno.framework.datasource.network.model.QuizModelNetworkEntity
import com.quameno.framework.datasource.network.model.QuizPostData
import com.quameno.framework.datasource.network.model.SuccessModel
import com.quameno.framework.datasource.network.model.quiz.QuizListResponce
import kotlinx.coroutines.launch
import state.UiState

/**
 * Quiz list, questions and the scored answer, each in its own LiveData; the collectors in app.quiz
 * fill them.
 */
class QuizViewModel
constructor(
    val quizSources: QuizSources,
    val quizListSources: QuizListSources
) : ViewModel() {

    val listState = MutableLiveData<Result2<QuizListResponce>>()
    val quizState = MutableLiveData<Result2<QuizModelNetworkEntity>>()
    val quizPostState = MutableLiveData<Result2<SuccessModel>>()

    fun setListStateEvent() {
        viewModelScope.launch {
            QuizListStateCollector(this@QuizViewModel).setListStateEvent()
        }
    }

    // Loading with params fetches the questions; Empty with postData sends the answers.
    fun setStateEvent(state: UiState, params: HashMap<String, Any>?, postData: QuizPostData?) {
        viewModelScope.launch {
            QuizStateEventCollector(state, params, this@QuizViewModel, postData).setStateEvent()
        }
    }
}
