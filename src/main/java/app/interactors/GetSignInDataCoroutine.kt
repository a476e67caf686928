/*
 * Sends the sign-in request and emits Loading, then either the returned AuthData as Success or a
 * single Error. handleSignInError maps failures. HTTP errors yield the ErrorModel parsed from the
 * response's error body, and offline failures yield code 502 with the exception message. Other
 * exceptions, and parse failures, yield code 0.
 */
package app.interactors

import com.quameno.business.domain.model.AuthData
import app.result.Result2
import com.google.gson.Gson
import com.quameno.framework.datasource.network.model.ErrorModel
import okhttp3.RequestBody
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import retrofit2.HttpException

suspend fun getSignInData(
	flowData : FlowCollector<Result2<AuthData>>,
	repository: RepositoryDependencies,
	request: RequestBody
)
{
	flowData.emit(Result2.Loading)
	try
	{
		val result = repository.authService.getSignIn(request)
		flowData.emit(
			Result2.Success(
				result
			)
		)
	}
	catch (e: Exception)
	{
		handleSignInError(flowData, e)
	}

}

private suspend fun handleSignInError(flowData: FlowCollector<Result2<AuthData>>, e: Exception)
{
	if (e is HttpException)
	{
		try
		{
			val error_body = e.response()?.errorBody()?.string()
			val converter: Gson = Gson()
			// Malformed JSON throws here, and the catch below emits the code 0 fallback.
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
		flowData.emit(
			Result2.Error(
				ErrorModel(
					code = 502,
					message = e.message
				)
			)
		)
	}
	else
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
