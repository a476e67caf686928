package com.quameno.framework.presentation.ui.referral

import analytics.UserPreferences
import analytics.UserPreferences.PreferenceKey
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import api.MainApi
import api.PageApi
import app.cache.CacheDataSourceImpl
import app.datasource.AuthApiImpl
import app.datasource.ReferDataSourceImpl
import app.interactors.ReferralDependencies
import app.interactors.RepositoryDependencies
import app.mapper.AuthMapper
import app.mapper.IntroMapper
import app.mapper.ReferMapper
import app.network.AppRetrofitServiceImpl
import app.network.BackendSettings
import app.result.Result2
import auth.TokenInterceptor
import backend.StandInBackend
import com.quameno.business.domain.model.ReferralContactData
import com.quameno.business.domain.model.ReferralData
import com.quameno.framework.datasource.cache.database.QuameNoDataBase
import com.quameno.framework.datasource.network.model.ReferralStateEvent
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import networking.RequestInterceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The referral view model against the stand-in backend: each event's result reaches the LiveData
 * its screen observes.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: StandInBackend
    private lateinit var db: QuameNoDataBase
    private lateinit var viewModel: ReferralViewModel

    @Before
    fun start() {
        backend = StandInBackend().start()
        System.setProperty(BackendSettings.PROPERTY, backend.baseUrl)
        UserPreferences.preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor(context)).addInterceptor(TokenInterceptor()).build()
        val retrofit = Retrofit.Builder().client(client).baseUrl(networking.NetworkModule.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val service = AppRetrofitServiceImpl(retrofit.create(MainApi::class.java), retrofit.create(PageApi::class.java))
        db = Room.databaseBuilder(context, QuameNoDataBase::class.java, "referral_db").allowMainThreadQueries().build()
        val cache = analytics.CacheDataSourceImpl(CacheDataSourceImpl(db.quameNoDao()), null)
        val auth = RepositoryDependencies(cache, AuthApiImpl(service, AuthMapper()))
        runBlocking {
            auth.signUp("""{"name":"Asha","mobile":"9876543210","state_id":"1"}""".toRequestBody()).toList()
            val code = backend.sentCode("9876543210")
            val verified = auth.verifyOtp("""{"mobile":"9876543210","otp":"$code"}""".toRequestBody()).toList().last() as Result2.Success
            PreferenceKey.TOKEN.putString(verified.data.auth_token)
            PreferenceKey.IS_LOGGEDIN.putBoolean(true)
        }
        viewModel = ReferralViewModel(ReferralDependencies(cache, ReferDataSourceImpl(service, ReferMapper(), IntroMapper())), SavedStateHandle())
    }

    @After
    fun stop() {
        backend.stop()
        db.close()
    }

    /** Runs the main looper until the LiveData holds a value that passes the check. */
    private fun <T> awaitValue(data: LiveData<T>, check: (T?) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (!check(data.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value!!
    }

    @Test
    fun twoInvitedContactsAreSentAndCounted() {
        val contacts = arrayListOf(ReferralData("Ravi", "9123456780"), ReferralData("Mira", "9123456781"))
        viewModel.dispatchStateEvent(ReferralStateEvent.PostReferData, HashMap(), ReferralContactData(contacts))
        val sent = awaitValue(viewModel.referInviteState) { it != null && it !is Result2.Loading } as Result2.Success
        assertEquals(2, sent.data.count)

        viewModel.dispatchStateEvent(ReferralStateEvent.GetReferData)
        val referrals = awaitValue(viewModel.referModelState) { it is Result2.Success && it.data.referral_count != null } as Result2.Success
        assertEquals(2, referrals.data.referral_count)
        assertEquals(2, referrals.data.referral_list!!.size)
    }
}
