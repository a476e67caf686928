/*
 * Drives the repositories end to end over HTTP against an in-process StandInBackend. Before each
 * test, start publishes the backend's URL and installs preferences and analytics. It then builds
 * one OkHttp client with both interceptors, a Retrofit instance, the AppRetrofitService, a Room
 * database and the cache, and stop later shuts the backend and closes the database. Tests that
 * need a session first call signIn, which stores the token as the sign-in screen does. The last
 * helper runs a repository flow and keeps its final Result2, which each test casts to Success or
 * Error.
 */
package app.network

import analytics.UserPreferences
import analytics.UserPreferences.PreferenceKey
import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import api.MainApi
import api.PageApi
import app.cache.CacheDataSourceImpl
import app.common.Analytics
import app.cache.CacheKeys
import app.datasource.ActivityTrackApiImpl
import app.datasource.AuthApiImpl
import app.datasource.FeedbackApiImpl
import app.datasource.PledgeDataSourceImpl
import app.datasource.QuizDataSourceImpl
import app.datasource.QuizListDataSourceImpl
import app.datasource.ReferDataSourceImpl
import app.datasource.ShareDataSourceImpl
import app.datasource.StateDataSourceImpl
import app.datasource.UserDataSourceImpl
import app.datasource.VipDataSourceImpl
import app.interactors.ActivityTrackRepository
import app.interactors.ApiHolder
import app.interactors.FeedbackRepositoryDeps
import app.interactors.PledgeRepository
import app.interactors.PostTrackCall
import app.interactors.QuizListSources
import app.interactors.QuizSources
import app.interactors.ReferralDependencies
import app.interactors.RepositoryDependencies
import app.interactors.RepositoryDependencies2
import app.interactors.StateListSources
import app.interactors.UserRepositoryDeps
import app.interactors.invoke
import app.mapper.AssemblyMapper
import app.mapper.AuthMapper
import app.mapper.UserInfoMapper
import app.mapper.IntroMapper
import app.mapper.ReferMapper
import app.mapper.ShareMapper
import app.mapper.UserProfileMapper
import app.mapper.VipMapper
import app.result.Result2
import auth.TokenInterceptor
import backend.StandInBackend
import com.google.gson.GsonBuilder
import com.moe.pushlibrary.MoEHelper
import com.quameno.business.domain.model.ReferModel
import com.quameno.business.domain.model.ReferralContactData
import com.quameno.business.domain.model.ReferralData
import com.quameno.framework.datasource.cache.database.QuameNoDataBase
import com.quameno.framework.datasource.network.model.FeedbackPostData
import com.quameno.framework.datasource.network.model.PledgeModelNetworkEntity
import com.quameno.framework.datasource.network.model.QuizPostData
import com.quameno.framework.datasource.network.model.TrackData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import networking.RequestInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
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
import java.util.concurrent.TimeUnit

/**
 * Each repository call reaches its endpoint on the stand-in backend and brings back what the
 * screen reads, through the objects the app's component builds (same client, interceptors,
 * services, data sources, mappers, cache).
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Robolectric's application context, used for preferences, analytics, the connectivity service
     * and Room.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set afresh in start before each test; reading any of these before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backend: StandInBackend
    private lateinit var db: QuameNoDataBase
    private lateinit var service: AppRetrofitService
    private lateinit var cache: analytics.CacheDataSource

    @Before
    fun start() {
        backend = StandInBackend().start()
        // The property is set before NetworkModule.baseUrl is read for the Retrofit builder below.
        System.setProperty(BackendSettings.PROPERTY, backend.baseUrl)
        // A preferences file named "test" backs UserPreferences, which signIn writes the token and
        // the logged-in flag into.
        UserPreferences.preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        Analytics.appAnalytics = MoEHelper.getInstance(context)
        // OkHttp runs application interceptors in the order added, so RequestInterceptor sees each
        // request before TokenInterceptor.
        val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor(context))
            .addInterceptor(TokenInterceptor())
            .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()
        val retrofit = Retrofit.Builder().client(client).baseUrl(networking.NetworkModule.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create())).build()
        service = AppRetrofitServiceImpl(retrofit.create(MainApi::class.java), retrofit.create(PageApi::class.java))
        // allowMainThreadQueries lets the cache read and write on the test thread without Room
        // refusing the call.
        db = Room.databaseBuilder(context, QuameNoDataBase::class.java, "modi_para_db").allowMainThreadQueries().build()
        // Every repository built in this class shares this cache instance.
        cache = analytics.CacheDataSourceImpl(CacheDataSourceImpl(db.quameNoDao()), null)
    }

    @After
    fun stop() {
        backend.stop()
        db.close()
    }

    /**
     * Throws NoSuchElementException if the flow emits nothing, which fails the test.
     */
    private fun <T> last(flow: Flow<Result2<T>>): Result2<T> = runBlocking { flow.toList().last() }

    /**
     * The body is built with no media type, so the request carries no content type from it.
     */
    private fun json(text: String) = text.toRequestBody()

    /**
     * Each read of auth or users builds a new repository over the same service and cache.
     */
    private val auth get() = RepositoryDependencies(cache, AuthApiImpl(service, AuthMapper()))
    private val users get() = UserRepositoryDeps(cache, UserDataSourceImpl(service, UserProfileMapper(), AssemblyMapper(), ReferMapper(), UserInfoMapper()))

    /** Signs up (or in) and verifies the code, keeping the session as the sign-in screen does. */
    private fun signIn(mobile: String = "9876543210", signUp: Boolean = true): String {
        // The result of sign-up or sign-in is dropped; the test only needs the code the backend
        // issued, which sentCode reads back next.
        last(if (signUp) auth.signUp(json("""{"name":"Asha","mobile":"$mobile","state_id":"1"}""")) else auth.signIn(json("""{"mobile":"$mobile"}""")))
        // The cast throws ClassCastException if verification fails, so a failed sign-in stops the
        // test here.
        val verified = last(auth.verifyOtp(json("""{"mobile":"$mobile","otp":"${backend.sentCode(mobile)}"}"""))) as Result2.Success
        PreferenceKey.TOKEN.putString(verified.data.auth_token)
        PreferenceKey.IS_LOGGEDIN.putBoolean(true)
        // The !! throws if the server sent no token.
        return verified.data.auth_token!!
    }

    @Test
    fun signUpCodeGivesATokenAndAWrongCodeOrUnknownNumberShowsTheServersMessage() {
        assertTrue(signIn().isNotEmpty())
        // The refusal arrives as a 400 with the server's message, carried into ErrorModel
        // unchanged.
        val wrong = last(auth.verifyOtp(json("""{"mobile":"9876543210","otp":"0000"}"""))) as Result2.Error
        assertEquals(400 to "The code is not right", wrong.error.code to wrong.error.message)
        // This number was never signed up in this test, so the backend refuses it.
        val unknown = last(auth.signIn(json("""{"mobile":"9000000000"}"""))) as Result2.Error
        assertEquals("This number is not registered: sign up", unknown.error.message)
        assertTrue(last(auth.resendOtp(json("""{"mobile":"9876543210"}"""))) is Result2.Success)
    }

    @Test
    fun statesAssembliesAndDistrictsComeFromTheServerAndTheCache() {
        // Needs no sign-in: the state list is fetched before any session exists.
        val states = last(StateListSources(cache, StateDataSourceImpl(service)).getStateList()) as Result2.Success
        assertEquals("Karnavati", states.data.states!![0].statename)
        val assemblies = last(users.getAssemblyList("1")) as Result2.Success
        assertEquals("North Ward", assemblies.data.assemblyList!![0].name)
        val districts = last(users.getDistrictList("2")) as Result2.Success
        assertEquals("East District", districts.data.districtList!![0].name)
    }

    @Test
    fun profileUpdateLeavesOutAnEmptyAssemblyAndIsReadBack() {
        signIn()
        // assembly_id is null in the map while district_id is the string "11", which comes back
        // below as the Int 11.
        val update = mapOf("name" to "Asha Rao", "email" to "asha@example.org", "assembly_id" to null, "district_id" to "11", "state_id" to "1")
        assertEquals(200, (last(users.updateUserProfile(update)) as Result2.Success).data.status)
        val profile = (last(users.getUserProfile()) as Result2.Success).data
        assertEquals("Asha Rao" to "asha@example.org", profile.name to profile.email)
        assertEquals(11, profile.district?.id)
        val picture = MultipartBody.Part.createFormData("profile", "me.png", "picture".toByteArray().toRequestBody("image/*".toMediaType()))
        val withPicture = last(users.updateUserProfileImage(picture)) as Result2.Success
        // The returned picture URL holds the stored key after "s3_url="; downloading that key must
        // give back the uploaded bytes "picture".
        val stored = last(ApiHolder(ShareDataSourceImpl(service, ShareMapper())).downloadUrl(withPicture.data.profile!!.substringAfter("s3_url="))) as Result2.Success
        assertEquals("picture", stored.data.string())
        // A freshly signed-up user has a lifetime score of 0.
        assertEquals(0, (last(users.getUserPerformance()) as Result2.Success).data.performance.lifetime.score)
    }

    @Test
    fun signOutAndAnExpiredTokenAreRefusedWith401() {
        signIn()
        assertTrue(last(users.logoutUser(hashMapOf("device_type" to "android132"))) is Result2.Success)
        // After logout the old token is refused with 401.
        val afterSignOut = last(users.getUserPerformance()) as Result2.Error
        assertEquals(401, afterSignOut.error.code)
        // signUp = false signs the already-registered number in again, storing a fresh token.
        signIn(signUp = false)
        // The backend's clock runs one millisecond past the token lifetime, so the fresh token
        // counts as expired.
        backend.clock = { System.currentTimeMillis() + backend.tokenLifetimeMillis + 1 }
        val expired = last(users.getUserPerformance()) as Result2.Error
        assertEquals(401 to "Unauthenticated: sign in again", expired.error.code to expired.error.message)
    }

    @Test
    fun withoutAConnectionTheCallFailsBeforeTheNetworkWithCode502() {
        // A null active network makes the device look offline; 502 is the code SignInErrorTest
        // expects for NoInternetException.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val result = last(auth.signIn(json("""{"mobile":"9876543210"}"""))) as Result2.Error
        assertEquals(502, result.error.code)
    }

    @Test
    fun quizListQuestionsAndAnswersAreScored() {
        signIn()
        val quizzes = QuizSources(cache, QuizDataSourceImpl(service))
        val list = last(QuizListSources(cache, QuizListDataSourceImpl(service)).fetchQuizList()) as Result2.Success
        assertEquals("Civics Basics", list.data.results!![0].name)
        val questions = last(quizzes.fetchQuiz(hashMapOf("quiz_id" to 1))) as Result2.Success
        assertEquals(2, questions.data.quizQuestions.size)
        // This submission for quiz 1 answers two questions, which the backend scores as 10.
        val result = last(quizzes.postQuiz(QuizPostData("1", 1, hashMapOf("11" to "112", "12" to "122")))) as Result2.Success
        assertEquals(10, result.data.score)
    }

    @Test
    fun invitedContactsAreCountedInTheReferrals() {
        signIn()
        val deps = ReferralDependencies(cache, ReferDataSourceImpl(service, ReferMapper(), IntroMapper()))
        val contacts = ReferralContactData(arrayListOf(ReferralData("Ravi", "9123456780")))
        // The imported invoke extension is called with the flow's collector as receiver, so
        // whatever it emits becomes this flow's values.
        val invite = last(flow { this(deps, contacts) }) as Result2.Success
        assertEquals(1, invite.data.count)
        val referrals = last(flow<Result2<ReferModel>> { this(deps) }) as Result2.Success
        // One invited contact gives one referral, still pending.
        assertEquals(1 to 1, referrals.data.referral_count to referrals.data.pending_count)
    }

    @Test
    fun pledgeIsReadAndTakingItIssuesACertificate() {
        signIn()
        val pledges = PledgeRepository(PledgeDataSourceImpl(service), Dispatchers.IO)
        val pledge = runBlocking { pledges.pledgeDataCoroutine("1") } as PledgeModelNetworkEntity
        assertTrue(pledge.result.properties.result.pledgeText.startsWith("I pledge"))
        // PostTrackCall is invoked as a function with the pledge's id; the certificate listed
        // below depends on this call.
        assertTrue(runBlocking { PostTrackCall(pledges, TrackData(pledge.result.id))() } is Result2.Success)
        val rewards = RepositoryDependencies2(cache, VipDataSourceImpl(service, VipMapper()))
        // An empty query map is sent; exactly one certificate is expected after taking one pledge.
        val certificates = last(rewards.fetchYourRewardData(HashMap())) as Result2.Success
        assertEquals(1, certificates.data.results.size)
    }

    @Test
    fun feedbackIsPostedAndAnEmptyOneRefused() {
        signIn()
        val feedback = FeedbackRepositoryDeps(FeedbackApiImpl(service), Dispatchers.IO)
        assertTrue(runBlocking { feedback.postFeedback(FeedbackPostData(userId = 1, feedback = "More quizzes please")) } is Result2.Success)
        // An empty feedback text is refused by the server with this message.
        val empty = runBlocking { feedback.postFeedback(FeedbackPostData(userId = 1, feedback = "")) } as Result2.Error
        assertEquals("Feedback is empty", empty.error.message)
    }

    @Test
    fun sharingIsRecordedAndADownloadBringsImageBytes() {
        signIn()
        val share = ApiHolder(ShareDataSourceImpl(service, ShareMapper()))
        val shared = last(share.shareItem(hashMapOf("component_id" to "1", "activity_name" to "share"), "1")) as Result2.Success
        assertEquals(200, shared.data.status)
        val image = last(share.downloadUrl("greeting-1.png")) as Result2.Success
        // A PNG file begins with one non-text byte followed by the ASCII letters "PNG", so the
        // range 1 until 4 reads "PNG".
        assertEquals("PNG", String(image.data.bytes().copyOfRange(1, 4)))
    }

    @Test
    fun engagementKeepsTheServersSessionAndUtmSourceIsSent() = runBlocking {
        signIn()
        val tracking = ActivityTrackRepository(ActivityTrackApiImpl(service))
        // sessionId is shared companion state; clearing it first shows that
        // addEngagementTimeSource is what fills it.
        ActivityTrackRepository.sessionId = ""
        tracking.addEngagementTimeSource()
        assertTrue(ActivityTrackRepository.sessionId.isNotEmpty())
        // utmCampaign is shared static state; the backend's records are then searched for a "utm:"
        // entry carrying this value.
        CacheKeys.utmCampaign = "winter"
        tracking.addUtmSource()
        assertTrue(backend.records.any { it.first.startsWith("utm:") && it.second.contains("winter") })
    }
}
