package app.interactors

import kotlin.coroutines.CoroutineContext
import app.datasource.PledgeDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The scope runs on the subclass's dispatcher; ioDispatcher is the one the component hands in.
 */
abstract class ApiCallBase(val service: PledgeDataSource,
					  val ioDispatcher: CoroutineDispatcher) : CoroutineScope{
		abstract val dispatcher: CoroutineContext
		override val coroutineContext: CoroutineContext get() = dispatcher
		}
