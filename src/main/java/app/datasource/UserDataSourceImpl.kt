/*
 * Implements the user contract over the service. Profile and assembly responses pass through
 * injected mappers, profile updates come back unmapped, and performance is copied by hand. Both
 * profile reads and the image upload end in mapToUserProfile, so they return the same shape. No
 * call catches errors, so service exceptions reach the caller.
 */
package app.datasource

import com.quameno.business.domain.model.AssemblyModel
import com.quameno.business.domain.model.PerformanceModel
import com.quameno.business.domain.model.UserProfile
import com.quameno.framework.datasource.network.model.UpdateUserProfile
import app.mapper.AssemblyMapper
import app.mapper.UserInfoMapper
import app.mapper.ReferMapper
import app.mapper.UserProfileMapper
import app.network.AppRetrofitService
import okhttp3.MultipartBody

class UserDataSourceImpl(private val service: AppRetrofitService,
                         private val userProfileMapper: UserProfileMapper,
                         private val assemblyMapper: AssemblyMapper,
                         referMapper: ReferMapper,
                         private val performanceMapper: UserInfoMapper) : UserDataSource {
    /**
     * The two update methods reach different endpoints: this one calls updateProfile with any Map,
     * while updateUserProfile sends its HashMap to editProfile. Callers pick the endpoint by
     * choosing the method.
     */
    override suspend fun updateUserProfileMap(map: Map<String, Any>): UpdateUserProfile =
        service.updateProfile(map)

    override suspend fun getUserDetail(): UserProfile =
        userProfileMapper.mapToUserProfile(service.getUserProfile())

    override suspend fun updateUserProfile(map: HashMap<String, Any>) = service.editProfile(map)

    override suspend fun updateUserProfileImage(request: MultipartBody.Part): UserProfile =
        userProfileMapper.mapToUserProfile(service.getProfileByRequest(request))

    /**
     * This call and getDistrictList share the AssemblyModel mapping but call getAssemblyById and
     * getAssembly respectively.
     */
    override suspend fun getAssemblyData(id : String): AssemblyModel =
        assemblyMapper.mapToAssemblyModel(service.getAssemblyById(id))

    override suspend fun getDistrictList(mandalId: String): AssemblyModel =
        assemblyMapper.mapToAssemblyModel(service.getAssembly(mandalId))

    override suspend fun getUserPerformance(): PerformanceModel {
        // Only the performance field of the response is carried into PerformanceModel.
        with(service.getPerformance()){
            return PerformanceModel(
                    performance= performance
            )
        }
    }
}
