/*
 * Emits the state list into a flow in cache-first order: Loading, then any cached copy, then the
 * network result, which also replaces the cache. A cache read failure is printed and skipped, so
 * the network call still runs. handleStateError turns network failures into Result2.Error, except
 * no-internet failures, which emit nothing more.
 */
package app.interactors

import app.result.Result2
import com.google.gson.Gson
import com.quameno.framework.datasource.network.model.ErrorModel
import com.quameno.framework.datasource.network.model.state.StateListResponce
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import retrofit2.HttpException

suspend fun fatchStateDetail(
	flowData : FlowCollector<Result2<StateListResponce>>,
	dataSource : StateListSources
)
{
	flowData.emit(Result2.Loading)
	try
	{
		val cacheResult = dataSource.cache.getCacheData("state", StateListResponce::class.java)
		if (cacheResult != null)
		{
			flowData.emit(
				Result2.Success(
					cacheResult
				)
			)
		}
	}
	catch (e: Exception)
	{
		e.printStackTrace()
	}
	try
	{
		// A null network result ends the flow quietly, leaving any cached copy as the last value.
		val result = dataSource.remote.getStateList() ?: return
		flowData.emit(
			Result2.Success(
				result
			)
		)
		// The cache is written only after Success is emitted, so a failed save still reaches the
		// error handler.
		dataSource.cache.saveCacheData("state", result)

	}
	catch (e: Exception)
	{
		handleStateError(flowData, e)
	}

}

private suspend fun handleStateError(flowData: FlowCollector<Result2<StateListResponce>>, e: Exception)
{
	// The server's error body is parsed into ErrorModel; if that fails, a fallback with code 0 is
	// emitted instead.
	if (e is HttpException)
	{
		try
		{
			val error_body = e.response()?.errorBody()?.string() ?: ""
			val converter: Gson = Gson()
			val loginError: ErrorModel = converter.fromJson(error_body, ErrorModel::class.java)
			flowData.emit(
				Result2.Error(
					loginError
				)
			)
		}
		catch (e: Exception)
		{
			e.printStackTrace()
			flowData.emit(
				Result2.Error(
					ErrorModel(
						code = 0,
						message = "kotlin.Unit"
					)
				)
			)
		}
	}
	else if (e is NoInternetException)
	{
	}
	else
	{
		try
		{
			e.printStackTrace()
			flowData.emit(
				Result2.Error(
					ErrorModel(
						code = 0,
						message = "kotlin.Unit"
					)
				)
			)
		}
		catch (e: Exception)
		{
			e.printStackTrace()
		}
	}
}
