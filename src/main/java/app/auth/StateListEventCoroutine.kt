/*
 * Connects the view model to the repository's state-list flow, writing each emitted value into
 * stateListResult.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import com.quameno.framework.presentation.ui.authentication.AuthViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StateListEventCoroutine( private val viewModel: AuthViewModel ) {
    suspend fun setStateListEvent() {

        viewModel.stateListRepository.let {
            // launchIn returns at once, and collection keeps running in viewModelScope until the
            // view model is cleared.
            it.getStateList().onEach {
                viewModel.stateListResult.value = it
            }.launchIn(viewModel.viewModelScope)
        }
    }
}
