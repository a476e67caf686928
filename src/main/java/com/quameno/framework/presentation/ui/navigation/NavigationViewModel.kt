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

    private val _visibilityMutable = MutableLiveData<Boolean>(false)

    // Read-only view of _visibilityMutable, so observers start with false.
    val visibility: LiveData<Boolean>
        get() = _visibilityMutable

    // Separate from visibility: writes here never change what visibility emits.
    val visibleState = MutableLiveData<Boolean>(false)
}
