package com.quameno.framework.presentation.ui.referral

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.interactors.ReferralDependencies
import referral.DispatchStateEvent
import app.result.Result2
import com.quameno.business.domain.model.ReferInviteResponse
import com.quameno.business.domain.model.ReferModel
import com.quameno.business.domain.model.ReferralContactData
import com.quameno.framework.datasource.network.model.ReferralStateEvent

/**
 * Referral data (GetReferData) goes to referModelState, the invite reply (PostReferData) to
 * referInviteState.
 */
class ReferralViewModel(
    referralRepository: ReferralDependencies,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val referralRepo = referralRepository

    val referModelState = MutableLiveData<Result2<ReferModel>>()
    val referInviteState = MutableLiveData<Result2<ReferInviteResponse>>()

    fun dispatchStateEvent(
        mainStateEvent: ReferralStateEvent,
        body: HashMap<String, Any> = HashMap(),
        requests: ReferralContactData? = null
    ) {
        viewModelScope.launch {
            // Each call starts its own collection in viewModelScope, so it ends when the ViewModel
            // is cleared. Results of other events are collected and then dropped.
            DispatchStateEvent(mainStateEvent, referralRepo,requests).collect { state ->
                when (mainStateEvent) {
                    is ReferralStateEvent.GetReferData -> {
                        referModelState.value = state as Result2<ReferModel>
                    }
                    is ReferralStateEvent.PostReferData -> {
                        referInviteState.value = state as Result2<ReferInviteResponse>
                    }
                    else -> {}
                }
            }
        }
    }
}
