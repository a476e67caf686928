/*
 * Loads pledge data in the view model's scope, so the request is cancelled when the view model is
 * cleared, and publishes the result through the view model's observable fields.
 */
package app.pledge.ui

import androidx.lifecycle.viewModelScope
import com.quameno.framework.datasource.network.model.PledgeModelNetworkEntity
import com.quameno.framework.presentation.ui.pledge.PledgeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun PledgeViewModel.getPledgeData() {
    viewModelScope.launch {
        isLoading.value =true
        val state = repository.pledgeDataCoroutine("1")
        isLoading.value =false
        // Any other result from the repository is ignored, and only the loading flag, already
        // reset, changes.
        if(state is PledgeModelNetworkEntity){
            savedPledge = state
            pledgeResult.value = state
            // The banner entry is looked up by bannerId and is null when that key is absent.
            val hash = state.result.assets.result[bannerId]
            statusMessage.value = hash
            toastMessage.value = state.result.properties.result.pledgeText
        }
    }
}

/** The load as a launched block, as PledgeViewModel's init starts it. */
fun GetPledgeDataCoroutine(viewModel: PledgeViewModel): suspend CoroutineScope.() -> Unit = { viewModel.getPledgeData() }
