/*
 * Lists the profile requests as singleton events in a sealed class, plus None, so a when over them
 * can be exhaustive without an else branch.
 */
package com.quameno.framework.datasource.network.model

sealed class ProfileStateEvent{
    object GetUserProfileData: ProfileStateEvent()
    object GetUserPerformance: ProfileStateEvent()
    object LogoutUser: ProfileStateEvent()
    object GetAssemblyList: ProfileStateEvent()
    object GetDistrictList: ProfileStateEvent()
    object UpdateUserProfileImage: ProfileStateEvent()
    object UpdateUserProfile : ProfileStateEvent()
    object None: ProfileStateEvent()
}
