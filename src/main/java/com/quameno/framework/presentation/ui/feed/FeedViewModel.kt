package com.quameno.framework.presentation.ui.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interactors.FeedDataMapper
import app.network.BackendSettings
import app.result.Result2
import com.quameno.business.domain.model.FeedData
import com.quameno.framework.datasource.network.model.MainStateEvent
import feed.setStateEventCoroutine
import kotlinx.coroutines.launch

// Loads feed pages; setStateEventCoroutine does the work of each event.
class FeedViewModel
constructor(
    val mapper: FeedDataMapper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Query values sent with every page request (offset, language_filter, feed_type, ...).
    val params = HashMap<String, Any>()

    val feedData = MutableLiveData<Result2<FeedData>>()

    val dataState: LiveData<Result2<FeedData>>
        get() = feedData

    // Cleared while a page loads; the page's click_more sets it again.
    var canLoadMore: Boolean = true

    fun setOffset(offset: Int) {
        params["offset"] = offset
    }

    fun setStateEvent(
        mainStateEvent: MainStateEvent,
        apiName: String? = null,
        shortName: String? = null,
        isVideo: Boolean = false,
        componentClass: String? = null
    ) {
        viewModelScope.launch {
            setStateEventCoroutine(
                mainStateEvent,
                isVideo,
                this@FeedViewModel,
                BackendSettings.baseUrl,
                apiName,
                componentClass,
                shortName
            )
        }
    }
}
