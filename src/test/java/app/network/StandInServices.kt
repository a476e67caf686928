package app.network

import analytics.UserPreferences
import analytics.UserPreferences.PreferenceKey
import android.content.Context
import androidx.room.Room
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import api.MainApi
import api.PageApi
import app.cache.CacheDataSourceImpl
import app.common.Analytics
import app.datasource.AuthApiImpl
import app.interactors.RepositoryDependencies
import app.mapper.AuthMapper
import app.result.Result2
import auth.TokenInterceptor
import backend.StandInBackend
import com.google.gson.GsonBuilder
import com.moe.pushlibrary.MoEHelper
import com.quameno.framework.datasource.cache.database.QuameNoDataBase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import networking.RequestInterceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's client, services and cache against an in-process stand-in backend, as DataLayerTest builds them. */
class StandInServices(context: Context) {
    val backend: StandInBackend = StandInBackend().start()
    val service: AppRetrofitService
    val db: QuameNoDataBase
    val cache: analytics.CacheDataSource

    init {
        System.setProperty(BackendSettings.PROPERTY, backend.baseUrl)
        UserPreferences.preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        Analytics.appAnalytics = MoEHelper.getInstance(context)
        val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor(context)).addInterceptor(TokenInterceptor()).build()
        val retrofit = Retrofit.Builder().client(client).baseUrl(networking.NetworkModule.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create())).build()
        service = AppRetrofitServiceImpl(retrofit.create(MainApi::class.java), retrofit.create(PageApi::class.java))
        db = Room.databaseBuilder(context, QuameNoDataBase::class.java, "modi_para_db").allowMainThreadQueries().build()
        cache = analytics.CacheDataSourceImpl(CacheDataSourceImpl(db.quameNoDao()), null)
    }

    /** Signs up and verifies the code, keeping the token and the user id as the sign-in screen does. */
    fun signIn(mobile: String = "9876543210", stateId: String = "1") = runBlocking {
        val auth = RepositoryDependencies(cache, AuthApiImpl(service, AuthMapper()))
        auth.signUp("""{"name":"Asha","mobile":"$mobile","state_id":"$stateId"}""".toRequestBody()).toList()
        val verified = auth.verifyOtp("""{"mobile":"$mobile","otp":"${backend.sentCode(mobile)}"}""".toRequestBody()).toList().last() as Result2.Success
        PreferenceKey.TOKEN.putString(verified.data.auth_token)
        PreferenceKey.IS_LOGGEDIN.putBoolean(true)
    }

    fun stop() {
        pauseOpenScreens()
        backend.stop()
        db.close()
    }
}

/**
 * Pauses the screens a test leaves open, as leaving the app does: a home banner's timer would
 * otherwise keep posting carousel scrolls to the main looper in later tests, whose frames move
 * Robolectric's clock on.
 */
fun pauseOpenScreens() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
    .forEach { InstrumentationRegistry.getInstrumentation().callActivityOnPause(it) }
