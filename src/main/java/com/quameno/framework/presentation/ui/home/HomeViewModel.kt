/*
 * Turns screen events into feed or explore requests through MainRepository and publishes every
 * Result2 those flows emit into pageData for observers. It also hands download records to
 * TrackEventJob. All work runs in viewModelScope, so collection and tracking stop once the view
 * model is cleared.
 */
package com.quameno.framework.presentation.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quameno.business.domain.model.HomePageData
import com.quameno.framework.datasource.network.model.MainStateEvent
import app.interactors.ActivityTrackRepository
import app.interactors.MainRepository
import app.home.TrackEventJob
import com.quameno.framework.datasource.network.model.TrackData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.result.Result2

class HomeViewModel
constructor(
    val mainRepository: MainRepository,
    val activityTrackRepository: ActivityTrackRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // This one LiveData is shared by the pre-login feed, the post-login feed and explore, so it
    // holds whichever result was emitted last.
    val pageData = MutableLiveData<Result2<HomePageData>>()

    // Each call starts a new collection without cancelling earlier ones, so emissions from several
    // requests can interleave in pageData. The offset map is read only for
    // GetHomePageDataPostLogin, where a null map throws. Any other event does nothing.
    fun setStateEvent(mainStateEvent: MainStateEvent, offset: HashMap<String,Any>?) {
        viewModelScope.launch {
            when (mainStateEvent) {
                is MainStateEvent.GetHomePageDataPreLogin -> {
                    val params = HashMap<String, Any>()
                    // Pre-login always asks for offset 0 and ignores the offset argument.
                    params["offset"] = 0
                    mainRepository.fetchData("api/v2/feed", params, "home")
                        .onEach {
                            pageData.value = it
                        }
                        .launchIn(viewModelScope)
                }
                is MainStateEvent.GetHomePageDataPostLogin -> {
                    // The caller's map is sent as the request parameters unchanged.
                    mainRepository.fetchData("api/v2/feed/post", offset!!, "home")
                        .onEach {
                            pageData.value = it
                        }
                        .launchIn(viewModelScope)
                }
                is MainStateEvent.GetExploreData -> {
                    // Explore sends an empty parameter map.
                    mainRepository.fetchData("api/v1/explore",HashMap(),"explore").onEach {
                        pageData.value = it
                    }.launchIn(viewModelScope)
                }
                else -> {}
            }
        }

    }

    /**
     * Records a download from a home section (the manifesto's audio or document) with the server;
     * the reply is not read.
     */
    fun trackDownload(trackData: TrackData) {
        viewModelScope.launch {
            TrackEventJob(this@HomeViewModel, trackData)()
        }
    }
}
