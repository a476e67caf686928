/*
 * Groups the cache and referral data sources that the referral flows use.
 */
package app.interactors

import analytics.CacheDataSource
import app.datasource.ReferDataSource

class ReferralDependencies(
    val localStore: CacheDataSource,
    val remoteService: ReferDataSource
)
