/*
 * Builds the domain UserProfile from the network profile entity by passing its fields straight
 * through, in the order of the UserProfile constructor, with no checks, defaults or conversions.
 */
package app.mapper

import com.quameno.business.domain.model.UserProfile
import com.quameno.framework.datasource.network.model.UserProfileEntity

class UserProfileMapper() {
    fun mapToUserProfile(entity: UserProfileEntity): UserProfile {
        // Unlike AssemblyMapper, no list is replaced when absent, so assemblyList, districtList
        // and stateList reach UserProfile exactly as the entity holds them.
        return UserProfile(
            entity.assembly,
            entity.district,
            entity.assemblyList,
            entity.districtList,
            entity.dob,
            entity.email,
            entity.epicNo,
            entity.gender,
            entity.maintainStatus,
            entity.mobile,
            entity.name,
            entity.percentageFilled,
            entity.percentageTier,
            entity.profile,
            entity.rank,
            entity.referralCount,
            entity.referralLink,
            entity.score,
            entity.state,
            entity.language,
            entity.stateList,
            entity.status,
            entity.upgrade,
            entity.upgradeOverall,
            entity.userTier,
            entity.weeklyScore
        )
    }
}
