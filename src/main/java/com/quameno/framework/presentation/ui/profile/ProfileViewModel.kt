/*
 * Turns each ProfileStateEvent into a repository flow call and writes every emitted Result2 into
 * the LiveData that matches that request. setStateEvent is the single dispatcher, and sendEvent,
 * loadProfile and requestData all forward to it. The alias getters expose the same LiveData
 * objects under other names. The dispatcher reads shared state when an event arrives. So
 * updateParams must be filled through buildUpdateParams or updateProfile before UpdateUserProfile
 * is sent. Likewise updateProfileImageQuery or profileRequest must be set before
 * UpdateUserProfileImage is sent.
 */
package com.quameno.framework.presentation.ui.profile

import analytics.UserPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quameno.business.domain.model.AssemblyModel
import com.quameno.business.domain.model.PerformanceModel
import com.quameno.business.domain.model.UserProfile
import com.quameno.framework.datasource.network.model.ProfileStateEvent
import com.quameno.framework.datasource.network.model.UpdateUserProfile
import com.quameno.framework.datasource.network.model.state.StateListResponce
import okhttp3.MultipartBody
import app.interactors.StateListSources
import app.interactors.UserRepositoryDeps
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.result.Result2

class ProfileViewModel  constructor(
    private val userRepository: UserRepositoryDeps,
    private val stateListRepository: StateListSources,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val profileResult = MutableLiveData<Result2<UserProfile>>()
    val stateListResult = MutableLiveData<Result2<StateListResponce>>()
    val performanceResult = MutableLiveData<Result2<PerformanceModel>>()

    /**
     * Entries accumulate across buildUpdateParams calls and nothing here clears them, so a
     * district_id or epic put by an earlier call stays when a later call skips that key.
     */
    var updateParams = HashMap<String, Any?>()
    val updateUserProfileResult = MutableLiveData<Result2<UpdateUserProfile>>()
    val logoutResult = MutableLiveData<Result2<UpdateUserProfile>>()
    val assemblyResult = MutableLiveData<Result2<AssemblyModel>>()
    val districtResult = MutableLiveData<Result2<AssemblyModel>>()

    /**
     * The UpdateUserProfileImage branch reads this, so sending that event before assigning it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var updateProfileImageQuery: MultipartBody.Part

    /**
     * Callers that omit state_id get 26, so the saved-preference fallback below runs only when
     * null is passed explicitly, as requestData allows.
     */
    @JvmOverloads
    fun setStateEvent(
        mainStateEvent: ProfileStateEvent,
        headers: HashMap<String, Any>? = HashMap(),
        state_id : Long? = 26
    ) {

        // This coroutine only starts collectors with launchIn, so each event adds another
        // collection in viewModelScope. All of them are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            when (mainStateEvent) {
                is ProfileStateEvent.GetUserProfileData -> {
                    userRepository.getUserProfile()
                        .onEach { profileResult.value = it }
                        .launchIn(viewModelScope)
                }

                is ProfileStateEvent.GetUserPerformance -> {

                    userRepository.getUserPerformance()
                        .onEach { performanceResult.value = it }
                        .launchIn(viewModelScope)
                }

                is ProfileStateEvent.UpdateUserProfileImage -> {
                    // The upload result goes into profileResult, so observers of the profile fetch
                    // also receive it.
                    userRepository.updateUserProfileImage(updateProfileImageQuery)
                        .onEach { profileResult.value = it }
                        .launchIn(viewModelScope)
                }



                is ProfileStateEvent.UpdateUserProfile -> {
                    userRepository.updateUserProfile(updateParams)
                        .onEach { updateUserProfileResult.value = it }
                        .launchIn(viewModelScope)
                }

                is ProfileStateEvent.GetAssemblyList -> {

                    var selectedState : String = ""

                    // With state_id null and a saved STATE of 12, the request uses "12"; with no
                    // saved key it uses "34"; with the default state_id it uses "26".
                    selectedState = if(state_id == null) {
                        // Falls back to the saved state, or 34 when none is saved
                        var savedState = 34L
                        if (UserPreferences.preferences!!.contains("STATE"))
                            savedState = UserPreferences.preferences!!.getLong("STATE", 34L)
                        "${savedState}"
                    } else
                        "${state_id}"


                    userRepository.getAssemblyList(selectedState)
                        .onEach { assemblyResult.value = it }
                        .launchIn(viewModelScope)
                }

                is ProfileStateEvent.GetDistrictList -> {
                    var selectedState : String = ""

                    selectedState = if(state_id == null) {
                        // Falls back to the saved state, or 34 when none is saved
                        var savedState = 34L
                        if (UserPreferences.preferences!!.contains("STATE"))
                            savedState = UserPreferences.preferences!!.getLong("STATE", 34L)
                        "${savedState}"
                    } else
                        "${state_id}"


                    userRepository.getDistrictList(selectedState)
                        .onEach { districtResult.value = it }
                        .launchIn(viewModelScope)
                }

                is ProfileStateEvent.LogoutUser -> {

                    // Only an explicit null skips the logout request and leaves logoutResult
                    // unchanged; omitting the argument passes an empty map and the request still
                    // runs.
                    headers?.let{
                        userRepository.logoutUser(it)
                            .onEach { result -> logoutResult.value = result }
                            .launchIn(viewModelScope)
                    }
                }

                is ProfileStateEvent.None -> {
                }

            }
        }
    }

    fun buildUpdateParams(
        name: String,
        email: String,
        dob: String,
        assemblyId: String?,
        districtId: String,
        stateId: String,
        epic: String,
        notification: Int
    ){
        // A failed conversion is printed and swallowed, leaving the keys already put in the map.
        // For example, "3000000000" fits a Long, so STATE is saved, but toInt then throws, so
        // state_id, epic and notification are not put.
        try {
            updateParams.put("name", name)
            updateParams.put("email", email)
            updateParams.put("dob", dob)
            updateParams.put("assembly_id", assemblyId)
            // A district of "0" leaves district_id out of the map instead of sending it.
            if(!districtId.equals("0"))
                updateParams.put("district_id", districtId)

            UserPreferences.PreferenceKey.STATE.putLong(
                stateId.toLong()
            )

            updateParams.put("state_id", stateId.toInt())
            // An empty epic string is omitted rather than sent as a blank value.
            if (epic.length > 0)
                updateParams.put("epic", epic)
            updateParams.put("notification", notification)
        }catch (exp : Exception){
            exp.printStackTrace()
        }

    }


    // The screens read these results and calls under their own names.
    val userProfile get() = profileResult
    /**
     * Each alias returns the same LiveData instance, so observing any of them sees the same
     * updates.
     */
    val dataState get() = profileResult
    val profileState get() = profileResult
    val profileStateMessage get() = profileResult
    val stateList get() = stateListResult
    val stateListEvent get() = stateListResult
    val assemblyList get() = assemblyResult
    val districtList get() = districtResult
    val profileUpdate get() = updateUserProfileResult
    val messageState get() = updateUserProfileResult
    val dialogState get() = logoutResult
    val params get() = updateParams
    val stateInteractor get() = stateListRepository

    /**
     * Reads and writes go straight to updateProfileImageQuery, so reading this before any
     * assignment throws.
     */
    var profileRequest: MultipartBody.Part
        get() = updateProfileImageQuery
        set(value) { updateProfileImageQuery = value }

    /**
     * Uses the default empty headers and state 26.
     */
    fun sendEvent(event: ProfileStateEvent) = setStateEvent(event)

    fun loadProfile(event: ProfileStateEvent) = setStateEvent(event)

    fun requestData(event: ProfileStateEvent, headers: HashMap<String, Any>?, stateId: Long?) =
        setStateEvent(event, headers, stateId)

    /**
     * Arguments pass by position, so voterId becomes the epic value and networkAvailable becomes
     * the notification value.
     */
    fun updateProfile(
        userName: String,
        userEmail: String,
        dob: String,
        assemblyId: String?,
        districtId: String,
        stateId: String,
        voterId: String,
        networkAvailable: Int
    ) = buildUpdateParams(userName, userEmail, dob, assemblyId, districtId, stateId, voterId, networkAvailable)
}

/** The state list as the profile screen asks for it. */
fun StateListSources.fetchStateDetail() = getStateList()
