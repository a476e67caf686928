package com.quameno.framework.presentation.ui.banner

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.UserPreferences
import app.banner.ShareStateEventCollector
import app.interactors.ApiHolder
import app.result.Result2
import com.quameno.framework.datasource.network.model.MainStateEvent
import kotlinx.coroutines.launch

// Shares and downloads one item at a time; ShareStateEventCollector does the work of each event.
class ShareViewModel
constructor(
    val repository: ApiHolder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // The share (or creative) result.
    val primaryState = MutableLiveData<Result2<*>>()

    // The download result.
    val secondaryState = MutableLiveData<Result2<*>>()

    // The URL GetDownloadFile fetches; updateCreative sets it to the creative's download URL.
    var downloadUrl: String = ""
        private set

    private var creativeId: String = ""

    fun setDownloadUrl(url: String) {
        downloadUrl = url
    }

    fun updateCreative(creative: String) {
        creativeId = creative
        downloadUrl = "https://app.example/api/v1/image/download?s3_url=" + Uri.encode(creative)
    }

    // Values left null are sent empty.
    fun setStateEvent(stateEvent: MainStateEvent, params: Map<String, String?>? = null) {
        viewModelScope.launch {
            ShareStateEventCollector(
                stateEvent,
                this@ShareViewModel,
                params?.let { HashMap(it.mapValues { entry -> entry.value.orEmpty() }) },
                UserPreferences.PreferenceKey.TOKEN.getString() ?: "",
                null,
                creativeId,
                null
            )
        }
    }
}
