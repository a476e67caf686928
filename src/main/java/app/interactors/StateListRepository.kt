/*
 * Groups the cache and remote state sources so fatchStateDetail can read both, and each collection
 * of getStateList runs the cache-then-network fetch again.
 */
package app.interactors

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.quameno.framework.datasource.network.model.state.StateListResponce
import analytics.CacheDataSource
import app.datasource.StateDataSource

class StateListSources(
	val cache: CacheDataSource,
	val remote: StateDataSource
) {
	fun getStateList(): Flow<Result2<StateListResponce>> = flow { fatchStateDetail(this, this@StateListSources) }
}
