/*
 * Declares the suspend network calls the app makes, each returning a parsed entity, a success
 * model or, for one call, a raw body. Callers pass query maps, prebuilt request bodies, a
 * multipart part or typed post data. AppRetrofitServiceImpl meets every call by delegating to its
 * API objects, so callers depend only on this interface and never see which endpoint serves a
 * call.
 */
package app.network

import com.quameno.business.domain.model.CertificateData
import com.quameno.business.domain.model.ReferralContactData
import com.quameno.framework.datasource.network.model.AssemblyModelEntity
import com.quameno.framework.datasource.network.model.AuthEntity
import com.quameno.framework.datasource.network.model.FeedDataNetworkEntity
import com.quameno.framework.datasource.network.model.FeedbackPostData
import com.quameno.framework.datasource.network.model.PerformanceNetworkEntity
import com.quameno.framework.datasource.network.model.PledgeModelNetworkEntity
import com.quameno.framework.datasource.network.model.QuizModelNetworkEntity
import com.quameno.framework.datasource.network.model.QuizPostData
import com.quameno.framework.datasource.network.model.ReferEntity
import com.quameno.framework.datasource.network.model.ReferInviteEntity
import com.quameno.framework.datasource.network.model.ResponceBase
import com.quameno.framework.datasource.network.model.ShareEntity
import com.quameno.framework.datasource.network.model.SuccessModel
import com.quameno.framework.datasource.network.model.TrackData
import com.quameno.framework.datasource.network.model.UpdateUserProfile
import com.quameno.framework.datasource.network.model.UserProfileEntity
import com.quameno.framework.datasource.network.model.VipDataNetworkEntity
import com.quameno.framework.datasource.network.model.quiz.QuizListResponce
import com.quameno.framework.datasource.network.model.state.StateListResponce
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MultipartBody
import com.google.gson.JsonObject

/**
 * Interface for app retrofit service
 */
interface AppRetrofitService {

    suspend fun postFeedback(feedbackPostData: FeedbackPostData): SuccessModel

    suspend fun getVipData(params: HashMap<String, Any>): VipDataNetworkEntity

    /**
     * Returns the body unparsed; with OkHttp the caller must read or close it so the connection is
     * released.
     */
    suspend fun getLocationData(url: String): ResponseBody
    suspend fun getQuiz(
        params: HashMap<String, Any>
    ): QuizModelNetworkEntity

    suspend fun getAssembly(id: String): AssemblyModelEntity
    suspend fun getPledge(componentId: String): PledgeModelNetworkEntity
    suspend fun getPerformance(): PerformanceNetworkEntity
    suspend fun submitForm(params: Map<String, Any>): SuccessModel
    /**
     * verifyOtp, resetPassword, login and signup all take a prebuilt RequestBody, so the caller
     * decides its encoding and content type.
     */
    suspend fun verifyOtp(request: RequestBody): AuthEntity
    suspend fun resetPassword(request: RequestBody): AuthEntity
    suspend fun getShareLink(request: RequestBody): ShareEntity
    suspend fun getCertificate(params: HashMap<String, Any>): CertificateData

    suspend fun getQuizList(): QuizListResponce
    /**
     * The implementation flattens this into a map holding the quiz id and a JSON string of the
     * choices before sending.
     */
    suspend fun submitQuiz(quizPostData: QuizPostData): SuccessModel
    suspend fun getAssemblyById(id: String): AssemblyModelEntity
    suspend fun getReferral(): ReferEntity
    suspend fun getStateList(): StateListResponce

    /**
     * The implementation picks the endpoint from type: text containing post, text containing a
     * double slash, or anything else. cursor and params are passed through unchanged.
     */
    suspend fun getFeedData(
        categoryId: String,
        type: String,
        cursor: String,
        params: HashMap<String, Any>
    ): FeedDataNetworkEntity

    suspend fun inviteReferral(referralData: ReferralContactData): ReferInviteEntity

    suspend fun shareLink(params: HashMap<String, String>, value: String): ShareEntity
    suspend fun getUserProfile(): UserProfileEntity
    suspend fun editProfile(params: HashMap<String, Any>): UpdateUserProfile
    suspend fun sendOtp(params: Map<String, Any>): SuccessModel
    /**
     * Sends the profile as a single multipart part and gets the user profile back.
     */
    suspend fun getProfileByRequest(profile: MultipartBody.Part): UserProfileEntity
    suspend fun login(request: RequestBody): AuthEntity
    suspend fun signup(request: RequestBody): AuthEntity
    suspend fun updateProfile(param: Map<String, Any>): UpdateUserProfile
    suspend fun postEvent(map: TrackData): SuccessModel
    /**
     * Values stay as raw JSON objects keyed by string, and LinkedHashMap keeps the keys in the
     * order they were inserted during parsing.
     */
    suspend fun getDashboard(param: Map<String, Any>): ResponceBase<LinkedHashMap<String, JsonObject>>

}
