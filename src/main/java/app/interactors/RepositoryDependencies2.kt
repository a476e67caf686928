package app.interactors

import analytics.CacheDataSource
import app.datasource.CertificateVipDataSource

/**
 * Bundles the cache and certificate data sources so they are injected together.
 */
class RepositoryDependencies2 (
    val jsonApi: CacheDataSource,
    val pledgeApi: CertificateVipDataSource
)
