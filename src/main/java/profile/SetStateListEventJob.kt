/*
 * Starts collecting the interactor's state-detail flow in viewModelScope and copies each emission
 * into stateListEvent. The function returns at once, and collection stops when that scope is
 * cancelled.
 */
package profile

import androidx.lifecycle.viewModelScope
import com.quameno.framework.presentation.ui.profile.ProfileViewModel
import com.quameno.framework.presentation.ui.profile.fetchStateDetail
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun SetStateListEventJob(viewModel: ProfileViewModel) {
    viewModel.stateInteractor.fetchStateDetail()
        .onEach { viewModel.stateListEvent.value = it }
        .launchIn(viewModel.viewModelScope)
}
