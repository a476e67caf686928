/*
 * Declares the suspending quiz contract: one call loads a quiz from a caller-built query map, the
 * other submits an answer payload.
 */
package app.datasource

import com.quameno.framework.datasource.network.model.QuizModelNetworkEntity
import com.quameno.framework.datasource.network.model.QuizPostData
import com.quameno.framework.datasource.network.model.SuccessModel

interface QuizDataSource {

    suspend fun getQuizData(map: HashMap<String, Any>) : QuizModelNetworkEntity
    suspend fun postQuizAnswer(data: QuizPostData) : SuccessModel

}
