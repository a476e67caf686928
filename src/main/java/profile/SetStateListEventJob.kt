package profile

import androidx.lifecycle.viewModelScope
import com.quameno.framework.presentation.ui.profile.ProfileViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collection runs in viewModelScope and stops when it is cleared; this returns without waiting.
 */
suspend fun SetStateListEventJob(viewModel: ProfileViewModel) {
    viewModel.stateInteractor.fetchStateDetail()
        .onEach { viewModel.stateListEvent.j(it) }
        .launchIn(viewModel.viewModelScope)
}
