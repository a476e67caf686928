package com.quameno.framework.presentation.ui.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt injected ViewModel to manage/observe visibility state
 */
@HiltViewModel
class NavigationViewModel
@Inject
constructor() : ViewModel() {

    // Set to true when the floating audio player starts playing.
    val playingState = MutableLiveData<Boolean>(false)

    // Read-only view of playingState, so observers start with false.
    val visibility: LiveData<Boolean>
        get() = playingState

    // Separate from visibility: true asks the navigation screen to stop and hide the audio
    // player, which then writes it back to false.
    val visibleState = MutableLiveData<Boolean>(false)
}
