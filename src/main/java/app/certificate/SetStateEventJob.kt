/*
 * Turns a VipStateEvent into a fetch on the view model's interactor and collects the returned flow
 * in viewModelScope, so each emitted state is written into one of the view model's state holders.
 */
package app.certificate

import androidx.lifecycle.viewModelScope
import com.quameno.framework.datasource.network.model.VipStateEvent
import com.quameno.framework.presentation.ui.vip.VipViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SetStateEventJob(val event: VipStateEvent, val model: VipViewModel) {
    suspend fun run() {
        // run returns as soon as collection is launched, not when the fetch ends; event types not
        // matched here do nothing.
        when (this.event) {
            is VipStateEvent.GetLeaderBoardDataPreLogin -> {
                model.leaderBoardInteractor.fetchLeaderBoardData(
                    url = "v1/leaderboard/",
                    header = model.networkParams
                ).onEach { dataState -> model._dataState.value = dataState }
                    .launchIn(model.viewModelScope)
            }
            is VipStateEvent.GetYourRewardsDataPostLogin -> {
                // Reward results go to _milestoneDataState instead of _dataState, so they never
                // replace leaderboard state.
                model.leaderBoardInteractor.fetchYourRewardData(
                    params = model.networkParams
                ).onEach { dataState -> model._milestoneDataState.value = dataState }
                    .launchIn(model.viewModelScope)
            }
            else -> Unit
        }
    }
}
