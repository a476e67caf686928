package profile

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
import app.common.Analytics
import app.datasource.AuthApiImpl
import app.datasource.PledgeDataSourceImpl
import app.datasource.StateDataSourceImpl
import app.datasource.UserDataSourceImpl
import app.interactors.PledgeRepository
import app.interactors.RepositoryDependencies
import app.interactors.StateListSources
import app.interactors.UserRepositoryDeps
import app.mapper.AssemblyMapper
import app.mapper.AuthMapper
import app.mapper.ReferMapper
import app.mapper.UserInfoMapper
import app.mapper.UserProfileMapper
import app.network.AppRetrofitServiceImpl
import app.network.BackendSettings
import app.result.Result2
import auth.TokenInterceptor
import backend.StandInBackend
import com.google.gson.GsonBuilder
import com.moe.pushlibrary.MoEHelper
import com.quameno.framework.datasource.cache.database.QuameNoDataBase
import com.quameno.framework.datasource.network.model.ProfileStateEvent
import com.quameno.framework.presentation.ui.pledge.PledgeViewModel
import com.quameno.framework.presentation.ui.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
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

/** The profile and pledge jobs through their view models, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileAndPledgeTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: StandInBackend
    private lateinit var db: QuameNoDataBase
    private lateinit var profile: ProfileViewModel
    private lateinit var pledges: PledgeRepository

    @Before
    fun start() {
        backend = StandInBackend().start()
        System.setProperty(BackendSettings.PROPERTY, backend.baseUrl)
        UserPreferences.preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        Analytics.appAnalytics = MoEHelper.getInstance(context)
        val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor(context)).addInterceptor(TokenInterceptor()).build()
        val retrofit = Retrofit.Builder().client(client).baseUrl(networking.NetworkModule.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create())).build()
        val service = AppRetrofitServiceImpl(retrofit.create(MainApi::class.java), retrofit.create(PageApi::class.java))
        db = Room.databaseBuilder(context, QuameNoDataBase::class.java, "profile_db").allowMainThreadQueries().build()
        val cache = analytics.CacheDataSourceImpl(CacheDataSourceImpl(db.quameNoDao()), null)
        val auth = RepositoryDependencies(cache, AuthApiImpl(service, AuthMapper()))
        runBlocking {
            auth.signUp("""{"name":"Asha","mobile":"9876543210","state_id":"1"}""".toRequestBody()).toList()
            val code = backend.sentCode("9876543210")
            val verified = auth.verifyOtp("""{"mobile":"9876543210","otp":"$code"}""".toRequestBody()).toList().last() as Result2.Success
            PreferenceKey.TOKEN.putString(verified.data.auth_token)
            PreferenceKey.IS_LOGGEDIN.putBoolean(true)
        }
        val users = UserRepositoryDeps(cache, UserDataSourceImpl(service, UserProfileMapper(), AssemblyMapper(), ReferMapper(), UserInfoMapper()))
        profile = ProfileViewModel(users, StateListSources(cache, StateDataSourceImpl(service)), SavedStateHandle())
        pledges = PledgeRepository(PledgeDataSourceImpl(service), Dispatchers.IO)
    }

    @After
    fun stop() {
        backend.stop()
        db.close()
    }

    /** Runs the main looper until the live data holds a value that is not Loading. */
    private fun <T> settled(data: LiveData<T>, accept: (T) -> Boolean = { it !is Result2.Loading }): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.takeIf(accept)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    @Test
    fun aSavedProfileIsShownAgain() {
        profile.updateProfile("Asha Rao", "asha@example.org", "01/02/1990", "", "11", "1", "ABC1234567", 1)
        profile.sendEvent(ProfileStateEvent.UpdateUserProfile)
        assertEquals(200, (settled(profile.profileUpdate) as Result2.Success).data.status)
        profile.loadProfile(ProfileStateEvent.GetUserProfileData)
        val shown = (settled(profile.userProfile) { it is Result2.Success && it.data.name == "Asha Rao" } as Result2.Success).data
        assertEquals(listOf("asha@example.org", "01/02/1990", "ABC1234567"), listOf(shown.email, shown.dob, shown.epic_no))
        assertEquals(11, shown.district?.id)
    }

    @Test
    fun anotherStateBringsItsAssemblies() {
        profile.requestData(ProfileStateEvent.GetAssemblyList, HashMap(), 2L)
        val assemblies = settled(profile.assemblyList) as Result2.Success
        assertEquals(listOf("Hill View", "Market Road"), assemblies.data.assemblyList!!.map { it.name })
    }

    @Test
    fun takingThePledgeIssuesTheCertificate() {
        val viewModel = PledgeViewModel(pledges)
        settled(viewModel.pledgeResult) { it != null }
        viewModel.savePledge("1", "Generate Pledge")
        assertEquals(true, settled(viewModel.isSuccess) { it == true })
    }
}
