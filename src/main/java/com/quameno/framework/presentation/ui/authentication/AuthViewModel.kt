/*
 * Routes authentication events from the UI to the repository and publishes what comes back as
 * LiveData. setStateEvent chooses the repository call for the event, then collects the returned
 * flow in viewModelScope and writes each result to the auth LiveData. The state-list event is
 * handed to StateListEventCoroutine together with this view model.
 */
package com.quameno.framework.presentation.ui.authentication

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quameno.business.domain.model.AuthData
import com.quameno.framework.datasource.network.model.AuthStateEvent
import com.quameno.framework.datasource.network.model.state.StateListResponce
import app.interactors.RepositoryDependencies
import app.interactors.StateListSources
import app.auth.StateListEventCoroutine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.RequestBody as AuthRequest
import app.result.Result2

class AuthViewModel
constructor(
    private val authRepository: RepositoryDependencies,
    val stateListRepository: StateListSources,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Holds the latest result from whichever auth flow emitted last.
    private val _authResult: MutableLiveData<Result2<AuthData>> = MutableLiveData()

    private val _stateListResult: MutableLiveData<Result2<StateListResponce>> = MutableLiveData()

    val authResult: MutableLiveData<Result2<AuthData>>
        get() = _authResult

    val stateListResult: MutableLiveData<Result2<StateListResponce>>
        get() = _stateListResult


    // authRequest goes to the repository unchanged, even when it is null, and the state-list event
    // ignores it.
    fun setStateEvent(authStateEvent: AuthStateEvent, authRequest: AuthRequest?) {
        // Each call starts its own collector through launchIn, so earlier flows that are still
        // running keep writing into the same LiveData.
        viewModelScope.launch {

            val flow = when(authStateEvent){

                is AuthStateEvent.SignUpEvent -> authRepository.signUp(authRequest)

                is AuthStateEvent.SignInEvent -> authRepository.signIn(authRequest)

                is AuthStateEvent.ResendOTPEvent -> authRepository.resendOtp(authRequest)

                is AuthStateEvent.VerifyOTPEvent -> authRepository.verifyOtp(authRequest)

                // The state list has its own collector, which fills stateListResult.
                is AuthStateEvent.GetStateListEvent -> { StateListEventCoroutine(this@AuthViewModel).setStateListEvent(); return@launch }

            }

            // Every auth event publishes its results to the same LiveData
            flow.onEach{ result ->
                _authResult.value = result
            }.launchIn(viewModelScope)

        }

    }

}
