/*
 * Emits Loading, then passes the map to the user API's updateUserProfile call and emits its result
 * as Success. An HTTP failure becomes an ErrorModel parsed from the error body, and any other
 * failure becomes a fallback ErrorModel with code 0.
 */
package app.interactors

import com.quameno.framework.datasource.network.model.UpdateUserProfile
import com.google.gson.Gson
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result2
import retrofit2.HttpException

suspend fun FlowCollector<Result2<UpdateUserProfile>>.logoutUser(userRepository: UserRepositoryDeps,
								  map: HashMap<String, Any>){

	emit(Result2.Loading)
	try {
		val result = userRepository.userApi.updateUserProfile(map)
		emit(Result2.Success(result))
	} catch (httpException: Exception) {
		// Only an HttpException carries a response whose error body can be parsed.
		if (httpException is HttpException) {
			try {
				val body = httpException.response()?.errorBody()?.string() ?: ""
				var errorModel: ErrorModel = Gson().fromJson(body, ErrorModel::class.java)
				emit(Result2.Error(errorModel))
			} catch (exception: Exception) {
				exception.printStackTrace()
				emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
			}
		} else {
			httpException.printStackTrace()
			emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
		}
	}

}
