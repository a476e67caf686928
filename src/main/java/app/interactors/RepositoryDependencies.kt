package app.interactors

import analytics.CacheDataSource
import app.datasource.AuthApi

/**
 * Bundles the cache source and the auth API. VerifyOtpDataCall reads only authService.
 */
class RepositoryDependencies(val remoteApi: CacheDataSource, val authService: AuthApi)
