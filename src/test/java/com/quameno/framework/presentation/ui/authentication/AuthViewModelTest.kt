package com.quameno.framework.presentation.ui.authentication

import analytics.UserPreferences
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import api.MainApi
import api.PageApi
import app.cache.CacheDataSourceImpl
import app.datasource.AuthApiImpl
import app.datasource.StateDataSourceImpl
import app.interactors.RepositoryDependencies
import app.interactors.StateListSources
import app.mapper.AuthMapper
import app.network.AppRetrofitServiceImpl
import app.network.BackendSettings
import app.result.Result2
import backend.StandInBackend
import com.google.gson.GsonBuilder
import com.quameno.framework.datasource.cache.database.QuameNoDataBase
import com.quameno.framework.datasource.network.model.AuthStateEvent
import networking.RequestInterceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The sign-in screen's view model: the state list it asks for on opening, then sign-up and the code. */
@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: StandInBackend
    private lateinit var db: QuameNoDataBase
    private lateinit var viewModel: AuthViewModel

    @Before
    fun start() {
        backend = StandInBackend().start()
        System.setProperty(BackendSettings.PROPERTY, backend.baseUrl)
        UserPreferences.preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor(context)).build()
        val retrofit = Retrofit.Builder().client(client).baseUrl(networking.NetworkModule.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create())).build()
        val service = AppRetrofitServiceImpl(retrofit.create(MainApi::class.java), retrofit.create(PageApi::class.java))
        db = Room.inMemoryDatabaseBuilder(context, QuameNoDataBase::class.java).allowMainThreadQueries().build()
        val cache = analytics.CacheDataSourceImpl(CacheDataSourceImpl(db.quameNoDao()), null)
        viewModel = AuthViewModel(RepositoryDependencies(cache, AuthApiImpl(service, AuthMapper())),
            StateListSources(cache, StateDataSourceImpl(service)), SavedStateHandle())
    }

    @After
    fun stop() {
        backend.stop()
        db.close()
    }

    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T? {
        val end = System.currentTimeMillis() + 10_000
        while (!done(data.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value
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
        val code = backend.sentCode("9876543210")!!
        assertEquals(6, code.length)
        val verified = send(AuthStateEvent.VerifyOTPEvent, """{"mobile":"9876543210","otp":"$code"}""") as Result2.Success<*>
        assertTrue((verified.data as com.quameno.business.domain.model.AuthData).auth_token!!.isNotEmpty())
    }
}
