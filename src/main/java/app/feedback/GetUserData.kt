/*
 * Fills the feedback screen's name and contact fields from the user profile flow supplied by the
 * repository.
 */
package app.feedback

import androidx.lifecycle.viewModelScope
import app.result.Result2
import com.quameno.business.domain.model.UserProfile
import com.quameno.framework.presentation.ui.feedback.FeedbackViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun FeedbackViewModel.getUserData(){
    val getUserData: Flow<Result2<UserProfile>> = userRepository.getUserProfile()
    // Only successful results update the fields, and any other result is ignored. Collection runs
    // in viewModelScope, so this function returns as soon as it is launched.
    getUserData.onEach { result: Result2<UserProfile> ->
        if(result is Result2.Success){
            nameText.value = result.data.name
            emailText.value = result.data.mobile
        }
    }.launchIn(viewModelScope)
}
