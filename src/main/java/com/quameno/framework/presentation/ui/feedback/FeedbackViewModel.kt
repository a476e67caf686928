/*
 * Holds the feedback form's state as MutableLiveData fields that the bound layout reads and
 * writes, and exposes failure and title as read-only LiveData for the activity. On construction it
 * restores a feedback entity saved as JSON in preferences and clears that entry so it is used
 * once. It then starts getUserData in viewModelScope, which is cancelled when the view model is
 * cleared.
 */
package com.quameno.framework.presentation.ui.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.quameno.framework.datasource.network.model.FeedbackEntity
import app.feedback.getUserData
import kotlinx.coroutines.launch
import analytics.UserPreferences
import app.interactors.FeedbackRepositoryDeps
import app.interactors.UserRepositoryDeps

class FeedbackViewModel constructor(
    val feedbackRepository: FeedbackRepositoryDeps,
    val userRepository: UserRepositoryDeps
): ViewModel(){
    @JvmField
    val nameText: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val emailText: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val messageText: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val titleText: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val isSubmitted: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val isFailed: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Read-only view of isFailed for observers; the feedback binding sets isFailed itself.
     */
    val failedState: LiveData<Boolean> = isFailed
    val titleState: LiveData<String> = titleText
    @JvmField
    var feedbackEntity : FeedbackEntity

    init {
        // Restore the stored feedback entity (if any), then clear the stored value
        var pFeedback = UserPreferences.PreferenceKey.PREF_FEEDBACK.getString() ?: ""
        // A missing key and a stored empty string both take the default branch and give a new
        // FeedbackEntity(). Any other text is parsed by Gson.
        feedbackEntity = if(pFeedback.isNotEmpty()){
            Gson().fromJson(pFeedback,FeedbackEntity::class.java)
        }else{
            FeedbackEntity()
        }
        // Writing an empty string means the next FeedbackViewModel takes the default branch above
        // unless something stores a new entity first.
        UserPreferences.PreferenceKey.PREF_FEEDBACK.putString("")


        viewModelScope.launch {
            getUserData()
        }
    }
}
