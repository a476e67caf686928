package app.interactors

import analytics.CacheDataSource
import app.datasource.StateDataSource

/**
 * Groups cache and remote source; fatchStateDetail reads the cache before calling the remote
 * source.
 */
class StateListRepository(
	val cache: CacheDataSource,
	val remote: StateDataSource
)
