/*
 * Implements the quiz list contract by returning the service's getQuizList response directly,
 * without mapping or error handling.
 */
package app.datasource

import com.quameno.framework.datasource.network.model.quiz.QuizListResponce
import app.network.AppRetrofitService

class QuizListDataSourceImpl(private val service: AppRetrofitService) : QuizListDataSource {

    override suspend fun getQuizList(): QuizListResponce =
        service.getQuizList()

}
