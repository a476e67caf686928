/*
 * Fetches a share item through the API and reports to a flow collector, emitting Loading first and
 * then a Success or Error. Only status 200 or 201 counts as success. Other statuses, HTTP errors,
 * lost connectivity and any other exception are turned into Error values rather than thrown.
 */
package app.interactors

import app.result.Result2
import com.google.gson.Gson
import com.quameno.business.domain.model.ShareData
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import retrofit2.HttpException

class ShareItemJob constructor(
    private val dataSource: ApiHolder,
    private val params: HashMap<String, String>,
    private val shareId: String
) {

    suspend operator fun invoke(emitter: FlowCollector<Result2<ShareData>>) {

        emitter.emit(Result2.Loading)

        try {

            val response = dataSource.api.getShareItem(params, shareId)

            // A null status also enters this branch. There status!! throws, and the general catch
            // below reports code 0.
            if (response.status != 200 && response.status != 201) {
                emitter.emit(
                    Result2.Error(
                        ErrorModel(
                            response.status!!,
                            response.message,
                            response.message
                        )
                    )
                )
                return
            }

            // The response object itself is the ShareData payload.
            emitter.emit(Result2.Success(response))

        } catch (e: HttpException) {
            try {
                // The HTTP error body is parsed as an ErrorModel. If reading or parsing fails, the
                // inner catch reports code 0 instead.
                val errorBody = e.response()?.errorBody()?.string()
                var error = Gson().fromJson(errorBody, ErrorModel::class.java)
                emitter.emit(Result2.Error(error))
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.emit(Result2.Error(ErrorModel(0, Unit.toString())))
            }
        } catch (e: NoInternetException) {
            e.printStackTrace()
            emitter.emit(Result2.Error(ErrorModel(1, Unit.toString())))

        } catch (e: Exception) {
            e.printStackTrace()
            emitter.emit(Result2.Error(ErrorModel(0, Unit.toString())))
        }
    }
}
