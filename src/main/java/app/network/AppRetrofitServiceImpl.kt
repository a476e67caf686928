/*
 * Fulfils AppRetrofitService by forwarding each call to a MainApi or PageApi method and returning
 * its result without mapping, so errors those calls throw reach the caller as they are. Most
 * methods are one-line delegations whose target names differ from the interface names; the
 * endpoint used is whatever the called API method maps to. Only submitQuiz and getFeedData do work
 * here: the first rebuilds the payload as a map, and the second routes by the type string and can
 * build its own FeedDataNetworkEntity.
 */
package app.network

import api.MainApi
import api.PageApi
import com.google.gson.Gson
import com.quameno.business.domain.model.CertificateData
import com.quameno.business.domain.model.FeedDataNew
import com.quameno.business.domain.model.ReferralContactData
import com.quameno.framework.datasource.network.model.AssemblyModelEntity
import com.quameno.framework.datasource.network.model.AuthEntity
import com.quameno.framework.datasource.network.model.FeedDataNetworkEntity
import com.quameno.framework.datasource.network.model.FeedListNetworkEntity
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

class AppRetrofitServiceImpl(
    @JvmField val service: MainApi,
    @JvmField val legacyService: PageApi,
) : AppRetrofitService {

    override suspend fun postFeedback(feedbackPostData: FeedbackPostData): SuccessModel {
        return service.postAspirations(feedbackPostData)
    }

    override suspend fun getVipData(params: HashMap<String, Any>): VipDataNetworkEntity {
        return service.getLeaderboard(params)
    }

    /**
     * url goes straight to downloadImage, and the body comes back unread.
     */
    override suspend fun getLocationData(url: String): ResponseBody {
        return service.downloadImage(url)
    }

    override suspend fun getQuiz(
        params: HashMap<String, Any>
    ): QuizModelNetworkEntity {
        return service.getUserQuestions(params)
    }

    override suspend fun getAssembly(id: String): AssemblyModelEntity {
        return service.getDistricts(id)
    }

    override suspend fun getPledge(componentId: String): PledgeModelNetworkEntity {
        return service.getComponentView(componentId)
    }

    override suspend fun getPerformance(): PerformanceNetworkEntity {
        return service.getPerformance()
    }

    override suspend fun submitForm(params: Map<String, Any>): SuccessModel {
        return service.postActivity(params)
    }

    override suspend fun verifyOtp(request: RequestBody): AuthEntity {
        return service.createUser(request)
    }

    override suspend fun resetPassword(request: RequestBody): AuthEntity {
        return service.signIn(request)
    }

    override suspend fun getShareLink(request: RequestBody): ShareEntity {
        return service.postCreative(request)
    }

    override suspend fun getCertificate(params: HashMap<String, Any>): CertificateData {
        return service.getCertificate(params)
    }


    override suspend fun getQuizList(): QuizListResponce {
        return service.getQuizList()
    }

    override suspend fun submitQuiz(quizPostData: QuizPostData): SuccessModel {
        // The server receives two entries: quiz_id as given, and user_choices as a string.
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["quiz_id"] = quizPostData.quizId
        // Gson encodes the whole list as JSON text, so a list holding 1 and 2 would be sent as the
        // string [1,2], not as an array. A new Gson is built on each call.
        val userChoiceList: String = Gson().toJson(quizPostData.userChoiceList)
        hashMap["user_choices"] = userChoiceList
        return service.postQuizResult(hashMap)
    }

    override suspend fun getAssemblyById(id: String): AssemblyModelEntity {
        return service.getAssemblies(id)
    }

    override suspend fun getReferral(): ReferEntity {
        return service.getReferrals()
    }

    override suspend fun getStateList(): StateListResponce {
        return service.getStates()    }


    override suspend fun getFeedData(
        categoryId: String,
        type: String,
        cursor: String,
        params: HashMap<String, Any>
    ): FeedDataNetworkEntity {
        // The checks run in order, so a type containing both post and a double slash takes the
        // post branch. The match is on any substring, so postal or repost also qualify.
        return if (type.contains("post")) {
            // The result is cast to a nullable FeedDataNew. A null response gives an empty list,
            // while a non-null object of another type throws ClassCastException.
            val response = service.getFeedByName(
                categoryId, type, cursor, params
            ) as FeedDataNew?
            val list: ArrayList<FeedListNetworkEntity> = ArrayList()
            // The list is filled only when a post is present. The post goes first, followed by its
            // suggestions when both postSuguest and its result are non-null. With no post, the
            // suggestions are dropped too.
            if(response?.post != null){
                list.add(response.post)
                if(response?.postSuguest != null && response?.postSuguest?.result != null){
                    list.addAll(
                        response?.postSuguest?.result!!
                    )
                }
            }
            // The same list object is passed as the first two arguments and the other two are
            // null. This return exits the function directly instead of yielding the value of the
            // if.
            return FeedDataNetworkEntity(list, list, null,null)

        } else if (type.contains("//")) {
            // replace removes every double slash, so trending// becomes trending and a//b//
            // becomes ab before fetchFeedByPath is called.
            service.fetchFeedByPath(
                categoryId, type.replace("//", ""), cursor, params
            )
        } else {
            service.getFeed(categoryId, type, cursor, params)
        }
    }

    override suspend fun inviteReferral(referralData: ReferralContactData): ReferInviteEntity {
        return service.postReferral(referralData)
    }

    override suspend fun shareLink(params: HashMap<String, String>, url: String): ShareEntity {
        return service.postUserActivity(params)
    }

    override suspend fun getUserProfile(): UserProfileEntity {
        return service.getUser()
    }


    override suspend fun editProfile(params: HashMap<String, Any>): UpdateUserProfile {
        return service.signOut(params)
    }

    override suspend fun sendOtp(params: Map<String, Any>): SuccessModel {
        return service.postEngagement(params)
    }

    override suspend fun getProfileByRequest(profile: MultipartBody.Part): UserProfileEntity {
        return service.updateProfile(profile)
    }


    override suspend fun login(request: RequestBody): AuthEntity {
        return service.verifyOtp(request)
    }

    override suspend fun signup(request: RequestBody): AuthEntity {
        return service.resendOtp(request)
    }

    override suspend fun updateProfile(param: Map<String, Any>): UpdateUserProfile {
        return service.updateUser(param)
    }
    override suspend fun postEvent(map: TrackData): SuccessModel {
        return service.trackComponent(map)
    }

    /**
     * This is the only call routed to legacyService, and the param map is forwarded as is.
     */
    override suspend fun getDashboard(param: Map<String, Any>): ResponceBase<LinkedHashMap<String, JsonObject>> {
        return legacyService.fetchPages(param)
    }


}
