/*
 * Implements the quiz contract as a thin pass-through: the query map goes to the service's getQuiz
 * call and the answer payload to submitQuiz. Both network entities are returned unmapped, and
 * exceptions propagate.
 */
package app.datasource

import com.quameno.framework.datasource.network.model.QuizModelNetworkEntity
import com.quameno.framework.datasource.network.model.QuizPostData
import com.quameno.framework.datasource.network.model.SuccessModel
import app.network.AppRetrofitService

class QuizDataSourceImpl(private val service: AppRetrofitService) : QuizDataSource {

    override suspend fun getQuizData(map: HashMap<String, Any>) : QuizModelNetworkEntity =
        service.getQuiz(map)

    override suspend fun  postQuizAnswer(data: QuizPostData) : SuccessModel =
        service.submitQuiz(data)
}
