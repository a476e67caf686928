package com.quameno.framework.presentation.ui.authentication

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.datasource.AuthApiImpl
import app.datasource.StateDataSourceImpl
import app.interactors.RepositoryDependencies
import app.interactors.StateListSources
import app.mapper.AuthMapper
import app.network.StandInServices
import app.network.await
import app.result.Result2
import com.quameno.framework.datasource.network.model.AuthStateEvent
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign-in screen's view model: the state list it asks for on opening, then sign-up and the code. */
@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var services: StandInServices
    private lateinit var viewModel: AuthViewModel

    @Before
    fun start() {
        services = StandInServices(context)
        viewModel = AuthViewModel(RepositoryDependencies(services.cache, AuthApiImpl(services.service, AuthMapper())),
            StateListSources(services.cache, StateDataSourceImpl(services.service)), SavedStateHandle())
    }

    @After
    fun stop() {
        services.stop()
    }

    private fun send(event: AuthStateEvent, json: String): Result2<*>? {
        viewModel.authResult.value = null
        viewModel.setStateEvent(event, json.toRequestBody())
        return await(viewModel.authResult) { it is Result2.Success || it is Result2.Error }
    }

    @Test
    fun theStateListArrivesThenSignUpWithAStateAndTheIssuedCodeGiveTheSession() {
        viewModel.setStateEvent(AuthStateEvent.GetStateListEvent, null)
        val states = await(viewModel.stateListResult) { it is Result2.Success } as Result2.Success
        val stateId = states.data.states!![0].id
        val signUp = send(AuthStateEvent.SignUpEvent, """{"name":"Asha","mobile":"9876543210","state_id":$stateId}""")
        assertEquals(200, ((signUp as Result2.Success<*>).data as com.quameno.business.domain.model.AuthData).status)
        val code = services.backend.sentCode("9876543210")!!
        assertEquals(6, code.length)
        val verified = send(AuthStateEvent.VerifyOTPEvent, """{"mobile":"9876543210","otp":"$code"}""") as Result2.Success<*>
        assertTrue((verified.data as com.quameno.business.domain.model.AuthData).auth_token!!.isNotEmpty())
    }
}
