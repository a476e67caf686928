package app.interactors

import analytics.CacheDataSource
import app.datasource.UserDataSource

/**
 * Operations such as updateUserProfileImage are declared as extension functions on this class.
 */
class UserRepository(
    val database: CacheDataSource,
    val userApi: UserDataSource) {

}
