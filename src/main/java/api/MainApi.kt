/*
 * Declares the app's HTTP endpoints as a Retrofit service: account sign-up, sign-in and OTP steps,
 * quizzes and questions, state, district and assembly lists, referrals, profile and user updates,
 * feeds, component views, tracking, certificates and the leaderboard. Retrofit builds each request
 * from the annotations and resolves the relative paths against the base URL of the Retrofit
 * instance that creates the interface. The methods share no state and need no call order among
 * themselves.
 */
package api

import com.quameno.business.domain.model.CertificateData
import com.quameno.business.domain.model.FeedDataNew
import com.quameno.business.domain.model.ReferralContactData
import com.quameno.framework.datasource.network.model.AssemblyModelEntity
import com.quameno.framework.datasource.network.model.AuthEntity
import com.quameno.framework.datasource.network.model.FeedDataNetworkEntity
import com.quameno.framework.datasource.network.model.FeedbackPostData
import com.quameno.framework.datasource.network.model.PerformanceNetworkEntity
import com.quameno.framework.datasource.network.model.PledgeModelNetworkEntity
import com.quameno.framework.datasource.network.model.QuizModelNetworkEntity
import com.quameno.framework.datasource.network.model.ReferEntity
import com.quameno.framework.datasource.network.model.ReferInviteEntity
import com.quameno.framework.datasource.network.model.ShareEntity
import com.quameno.framework.datasource.network.model.SuccessModel
import com.quameno.framework.datasource.network.model.TrackData
import com.quameno.framework.datasource.network.model.UpdateUserProfile
import com.quameno.framework.datasource.network.model.UserProfileEntity
import com.quameno.framework.datasource.network.model.VipDataNetworkEntity
import com.quameno.framework.datasource.network.model.quiz.QuizListResponce
import com.quameno.framework.datasource.network.model.state.StateListResponce
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service where every call suspends, so each must run in a coroutine; a non-2xx response
 * throws instead of returning a body. Map parameters are passed as declared, without wildcards,
 * which Retrofit refuses.
 */
@JvmSuppressWildcards
interface MainApi {


    @GET("api/v1/user")
    suspend fun getUser(): UserProfileEntity

    /**
     * Sign-up, sign-in and both OTP calls take a prebuilt RequestBody, which goes out unchanged
     * with its own media type, and all four parse the reply as AuthEntity.
     */
    @POST("api/v1/user")
    suspend fun createUser(@Body user: RequestBody): AuthEntity

    @POST("api/v1/user/sign_in")
    suspend fun signIn(@Body user: RequestBody): AuthEntity

    @POST("api/v1/user/verify_otp")
    suspend fun verifyOtp(@Body user: RequestBody): AuthEntity

    @POST("api/v1/user/resend_otp")
    suspend fun resendOtp(@Body user: RequestBody): AuthEntity

    @GET("api/v1/quiz/user/view")
    suspend fun getQuizList(): QuizListResponce

    /**
     * Retrofit throws if a query map holds a null key or value.
     */
    @GET("api/v1/question/user/view")
    suspend fun getUserQuestions(@QueryMap param: HashMap<String, Any>): QuizModelNetworkEntity

    /**
     * A null state_id leaves the query parameter out of the URL rather than sending an empty
     * value, and getDistricts works the same way.
     */
    @GET("api/v1/assembly")
    suspend fun getAssemblies(
        @Query("state_id") state_id: String?
    ): AssemblyModelEntity

    @GET("api/v1/district")
    suspend fun getDistricts(@Query("state_id") stateId: String?): AssemblyModelEntity

    @GET("api/v3/state")
    suspend fun getStates(): StateListResponce

    /**
     * Here the map is the request body, serialized by the Retrofit instance's converter, not sent
     * as query parameters.
     */
    @POST("api/v1/user/sign_out")
    suspend fun signOut(@Body quizResult: HashMap<String, Any>): UpdateUserProfile

    @GET("api/v1/user/referral")
    suspend fun getReferrals(): ReferEntity

    @POST("api/v1/user/referral")
    suspend fun postReferral(@Body quizResult: ReferralContactData): ReferInviteEntity

    /**
     * The annotation gives the part no name, so the MultipartBody.Part itself must carry its
     * form-data name and file name.
     */
    @Multipart
    @PUT("api/v1/user/profile")
    suspend fun updateProfile(
        @Part pic: MultipartBody.Part
    ): UserProfileEntity

    /**
     * No body is sent: every map entry becomes a query parameter, and its value is turned into
     * text with toString.
     */
    @PUT("api/v1/user")
    suspend fun updateUser(@QueryMap user: Map<String, Any>): UpdateUserProfile

    @GET("api/v1/performance")
    suspend fun getPerformance(): PerformanceNetworkEntity

    @POST("api/v1/aspirations")
    suspend fun postAspirations(@Body feedback: FeedbackPostData): SuccessModel

    /**
     * As with updateUser, the data travels in the query string and this POST has no body.
     */
    @POST("api/v3/quiz/result")
    suspend fun postQuizResult(@QueryMap quizResult: HashMap<String, Any>): SuccessModel

    @POST("api/v1/creative")
    suspend fun postCreative(@Body user: RequestBody): ShareEntity

    @POST("api/v1/component/track")
    suspend fun trackComponent(@Body body: TrackData): SuccessModel

    @GET("api/v1/user/certificate")
    suspend fun getCertificate(@QueryMap param: HashMap<String, Any>): CertificateData

    @GET("api/v1/image/download")
    suspend fun downloadImage(@Query("s3_url") token: String): ResponseBody

    /**
     * Path values are URL-encoded and substituted, so version v3 with name feed gives api/v3/feed,
     * and a name key inside param is appended as a second name parameter.
     */
    @GET("api/{api_version}/{api_name}")
    suspend fun getFeed(
        @Path("api_version") api_version: String,
        @Path("api_name") api_name: String,
        @Query("name") name: String,
        @QueryMap param: HashMap<String, Any>
    ): FeedDataNetworkEntity

    @GET("api/{api_version}/{api_name}/{name}")
    suspend fun fetchFeedByPath(
        @Path("api_version") api_version: String,
        @Path("api_name") api_name: String,
        @Path("name") name: String,
        @QueryMap param: HashMap<String, Any>
    ): FeedDataNetworkEntity

    /**
     * Same URL as getFeed, but the reply is parsed into FeedDataNew instead.
     */
    @GET("api/{api_version}/{api_name}")
    suspend fun getFeedByName(
        @Path("api_version") api_version: String,
        @Path("api_name") api_name: String,
        @Query("name") name: String,
        @QueryMap param: HashMap<String, Any>
    ): FeedDataNew

    @GET("api/v3/component/view")
    suspend fun getComponentView(@Query("component_id") name: String): PledgeModelNetworkEntity

    /**
     * postUserActivity and postActivity post to the same path and differ only in the map's value
     * type and in how the reply is parsed.
     */
    @POST("api/v3/user/activity")
    suspend fun postUserActivity(@QueryMap data: HashMap<String,String>): ShareEntity

    @POST("api/v3/user/engagement")
    suspend fun postEngagement(@QueryMap data: Map<String,Any>): SuccessModel

    @POST("api/v3/user/activity")
    suspend fun postActivity(@QueryMap data: Map<String,Any>): SuccessModel

    @GET("api/v1/leaderboard")
    suspend fun getLeaderboard(@QueryMap param: HashMap<String, Any>): VipDataNetworkEntity
}
