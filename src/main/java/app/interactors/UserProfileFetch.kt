/*
 * Loads the user profile in two stages for a flow collector, first a cached copy and then a fresh
 * copy from the user API. After Loading, the cached entity is mapped field by field into a
 * UserProfile and emitted as Success. The network response is then logged to analytics, written
 * back to the cache, and used to update the stored state and language preferences. Only after that
 * is it emitted as a second Success. A failure produces an Error, except NoInternetException,
 * which leaves the cached Success as the last value.
 */
package app.interactors

import app.common.Analytics
import app.result.Result2
import analytics.UserPreferences
import analytics.UserPreferences.PreferenceKey
import com.google.gson.Gson
import com.quameno.business.domain.model.UserProfile
import com.quameno.framework.datasource.network.model.ErrorModel
import com.quameno.framework.datasource.network.model.UserProfileEntity
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import retrofit2.HttpException

class UserProfileFetch(
    private val repository: UserRepositoryDeps
) {

    suspend operator fun invoke(collector: FlowCollector<Result2<UserProfile>>) {
        // The same string is both the cache key read here and the key the fresh response is saved
        // under.
        val endPoint = "api/v1/user"
        collector.emit(Result2.Loading)

        // The cached profile is emitted first, then the one from the network
        val userEntity = repository.database.getCacheData(endPoint, UserProfileEntity::class.java)
        collector.emit(
            Result2.Success(
                UserProfile(
                    userEntity?.assembly,
                    userEntity?.district,
                    userEntity?.assemblyList,
                    userEntity?.districtList,
                    userEntity?.dob,
                    userEntity?.email,
                    userEntity?.epicNo,
                    userEntity?.gender,
                    userEntity?.maintainStatus,
                    userEntity?.mobile,
                    userEntity?.name,
                    userEntity?.percentageFilled,
                    userEntity?.percentageTier,
                    userEntity?.profile,
                    userEntity?.rank,
                    userEntity?.referralCount,
                    userEntity?.referralLink,
                    userEntity?.score,
                    userEntity?.state,
                    userEntity?.language,
                    userEntity?.stateList,
                    userEntity?.status,
                    userEntity?.upgrade,
                    userEntity?.upgradeOverall,
                    userEntity?.userTier,
                    userEntity?.weeklyScore
                )
            )
        )
        try {
            val response = repository.userApi.getUserDetail()
            Analytics.logUserProfile(response)
            // Because the cache is saved before the preference updates, it is already refreshed
            // even if a later step throws and an Error replaces the fresh Success.
            repository.database.saveCacheData(endPoint, response)
            PreferenceKey.STATE.putLong(response.state?.id?.toLong())
            // When the LANGUAGE key is absent this yields an empty string, so any non-empty server
            // language gets written. If preferences is null, the !! throws and the else branch
            // below emits the code-0 error.
            val savedLanguage = if (UserPreferences.preferences!!.contains("LANGUAGE"))
                UserPreferences.preferences!!.getString("LANGUAGE", "hindi")
            else ""
            // The comparison is case-sensitive: a stored "hindi" and a server "Hindi" count as
            // different, so the server value is written.
            if (!savedLanguage.equals(response.language, ignoreCase = false))
                PreferenceKey.LANGUAGE.putString(response.language)
            collector.emit(Result2.Success(response))
        } catch (e: Exception) {
            when (e) {
                is HttpException -> {
                    try {
                        val jsonString = e.response()?.errorBody()?.string()
                        val response: ErrorModel =
                            Gson().fromJson(jsonString, ErrorModel::class.java)
                        collector.emit(
                            Result2.Error(response)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        collector.emit(Result2.Error(ErrorModel(code = 0, message = "kotlin.Unit")))
                    }
                }
                is NoInternetException -> {
                    // nothing is emitted for this exception
                }
                else -> {
                    e.printStackTrace()
                    collector.emit(
                        Result2.Error(ErrorModel(code = 0, message = "kotlin.Unit"))
                    )
                }
            }
        }
    }
}
