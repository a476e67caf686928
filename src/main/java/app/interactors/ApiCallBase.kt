package app.interactors

import app.datasource.PledgeDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Subclasses must supply the coroutineContext that CoroutineScope requires.
 */
abstract class ApiCallBase(val service: PledgeDataSource,
					  val dispatcher: CoroutineDispatcher) : CoroutineScope{
		}
