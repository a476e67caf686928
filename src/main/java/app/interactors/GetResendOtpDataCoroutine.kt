/*
 * Sends the resend-OTP request and reports it through a flow as Loading followed by one Success or
 * one Error. Errors split three ways. An HTTP error emits the server's parsed error body, and a
 * NoInternetException emits code 502 with its message. Anything else, or an error body that fails
 * to parse, emits a fallback with code 0.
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

suspend fun getResendOTPData(
	flowData : FlowCollector<Result2<AuthData>>,
	repository: RepositoryDependencies,
	request: RequestBody
)
{
	flowData.emit(Result2.Loading)
	try
	{
		val result = repository.authService.getResendOtp(request)
		flowData.emit(
			Result2.Success(
				result
			)
		)
	}
	catch (e: Exception)
	{
		handleResendError(flowData, e)
	}

}

private suspend fun handleResendError(flowData: FlowCollector<Result2<AuthData>>, e: Exception)
{
	if (e is HttpException)
	{
		try
		{
			// The body text is read here and passed straight to Gson.
			val error_body = e.response()?.errorBody()?.string()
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
