/*
 * Offers each user operation as a cold Flow of Result2 states. Each flow's body hands its
 * collector to a fetch object or extension function, and this class supplies the cache and user
 * API. Nothing runs until the flow is collected, and each new collection repeats the call.
 */
package app.interactors

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.quameno.business.domain.model.AssemblyModel
import com.quameno.business.domain.model.PerformanceModel
import com.quameno.business.domain.model.UserProfile
import com.quameno.framework.datasource.network.model.UpdateUserProfile
import okhttp3.MultipartBody
import analytics.CacheDataSource
import app.datasource.UserDataSource

class UserRepositoryDeps(
    val database: CacheDataSource,
    val userApi: UserDataSource) {

    fun getUserProfile(): Flow<Result2<UserProfile>> = flow { UserProfileFetch(this@UserRepositoryDeps)(this) }

    fun getUserPerformance(): Flow<Result2<PerformanceModel>> = flow { UserPerformanceFetch(this@UserRepositoryDeps)(this) }

    /**
     * Inside the flow builder, this two-argument call resolves to the extension function. this is
     * the FlowCollector and the class instance is the implicit receiver.
     */
    fun updateUserProfileImage(image: MultipartBody.Part): Flow<Result2<UserProfile>> =
        flow { updateUserProfileImage(this, image) }

    /** Empty fields (null) are left out: the query can't carry them. */
    fun updateUserProfile(params: Map<String, Any?>): Flow<Result2<UpdateUserProfile>> =
        flow { updateUserProfile(this@UserRepositoryDeps, params.filterValues { it != null }.mapValues { it.value!! }) }

    /**
     * The two list calls take the same stateId and yield the same AssemblyModel type, but through
     * different call objects.
     */
    fun getAssemblyList(stateId: String): Flow<Result2<AssemblyModel>> = flow { AssemblyFetchCall(stateId, this@UserRepositoryDeps).invoke(this) }

    fun getDistrictList(stateId: String): Flow<Result2<AssemblyModel>> = flow { DistrictListFetchCall(stateId, this@UserRepositoryDeps).invoke(this) }

    fun logoutUser(params: HashMap<String, Any>): Flow<Result2<UpdateUserProfile>> = flow { logoutUser(this@UserRepositoryDeps, params) }
}
