/*
 * Holds the pledge screen's state as LiveData and sends a tracking call for a loaded pledge.
 * Creating it launches GetPledgeDataCoroutine with this instance in viewModelScope, so the work is
 * cancelled when the view model is cleared. savePledge reads pledgeResult, posts a TrackData
 * through PostTrackCall on the repository's coroutine context and sets isLoading around that call.
 * isSubmitting and isSuccess are read-only views of submittingState and successState for
 * observers.
 */
package com.quameno.framework.presentation.ui.pledge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interactors.PledgeRepository
import app.interactors.PostTrackCall
import app.pledge.ui.GetPledgeDataCoroutine
import app.result.Result2
import com.quameno.framework.datasource.network.model.PledgeModelNetworkEntity
import com.quameno.framework.datasource.network.model.TrackData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Holds pledge data
class PledgeViewModel(val repository: PledgeRepository) : ViewModel() {

    val bannerId: String = "pledgeBanner1"

    @JvmField val toastMessage: MutableLiveData<String> = MutableLiveData("")

    val pledgeResult = MutableLiveData<PledgeModelNetworkEntity>()


    val statusMessage = MutableLiveData<String>("")
    private val nowPledgingMessage = MutableLiveData<String>("")
    @JvmField val isLoading = MutableLiveData(false)

    @JvmField val submittingState = MutableLiveData(false)
    val isSubmitting: LiveData<Boolean>
        get() = submittingState

    private val successState = MutableLiveData(false)
    val isSuccess: LiveData<Boolean>
        get() = successState

    var savedPledge : PledgeModelNetworkEntity? =null

    init {
        viewModelScope.launch(
            block = GetPledgeDataCoroutine(viewModel = this@PledgeViewModel)
        )
    }

    fun savePledge(appName: String, languageName: String) {

      // Does nothing while pledgeResult has no value, so no call is made before a pledge has
      // loaded.
      pledgeResult.value?.let {

          // This local shadows the bannerId property, so the loaded result's id is sent, not
          // "pledgeBanner1".
          val bannerId = pledgeResult.value!!.result.id

          val trackData = TrackData(bannerId, 11, appName, languageName)
          viewModelScope.launch {
              isLoading.value = true
              val result =
                  withContext(repository.coroutineContext, PostTrackCall(repository, trackData))
              isLoading.value = false
              // Any result other than Result2.Success leaves successState unchanged.
              if (result is Result2.Success) {
                  successState.value = true
              }
          }
      }

    }
}
