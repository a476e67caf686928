package com.quameno.framework.presentation.ui.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.certificate.SetStateEventJob
import app.interactors.RepositoryDependencies2
import app.result.Result2
import com.quameno.business.domain.model.CertificateData
import com.quameno.business.domain.model.VipData
import com.quameno.framework.datasource.network.model.VipStateEvent
import kotlinx.coroutines.launch

// Leaderboard pages and the user's certificates; SetStateEventJob does the work of each event.
class VipViewModel
constructor(
    val leaderBoardInteractor: RepositoryDependencies2,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Query values sent with every request (offset for the leaderboard).
    val networkParams = HashMap<String, Any>()

    val params: HashMap<String, Any>
        get() = networkParams

    val _dataState = MutableLiveData<Result2<VipData>>()

    val leaderBoardState: LiveData<Result2<VipData>>
        get() = _dataState

    val _milestoneDataState = MutableLiveData<Result2<CertificateData>>()

    val rewardsData: LiveData<Result2<CertificateData>>
        get() = _milestoneDataState

    // Cleared while a leaderboard page loads; the page's click_more sets it again.
    var canLoadMore: Boolean = true

    fun dispatchStateEvent(stateEvent: VipStateEvent) {
        viewModelScope.launch {
            SetStateEventJob(stateEvent, this@VipViewModel).run()
        }
    }
}
