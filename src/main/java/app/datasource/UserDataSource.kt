/*
 * Declares user calls: reading the profile, updating it from a map, and uploading a profile image
 * as a multipart part. It also covers fetching assembly data or a district list by mandalId, and
 * reading performance. Profile reads and image uploads yield a domain UserProfile, while both map
 * updates yield the network UpdateUserProfile.
 */
package app.datasource

import com.quameno.business.domain.model.AssemblyModel
import com.quameno.business.domain.model.PerformanceModel
import com.quameno.business.domain.model.UserProfile
import com.quameno.framework.datasource.network.model.UpdateUserProfile
import okhttp3.MultipartBody

interface UserDataSource {

    suspend fun getUserDetail(): UserProfile

    suspend fun updateUserProfile(map: HashMap<String, Any>): UpdateUserProfile

    suspend fun updateUserProfileMap(map: Map<String, Any>): UpdateUserProfile

    suspend fun updateUserProfileImage(request: MultipartBody.Part): UserProfile

    suspend fun getAssemblyData(mandalId: String): AssemblyModel

    suspend fun getDistrictList(mandalId: String): AssemblyModel

    suspend fun getUserPerformance(): PerformanceModel

}
