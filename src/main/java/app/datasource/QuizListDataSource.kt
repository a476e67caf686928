/*
 * Declares a single suspending call that fetches the whole quiz list.
 */
package app.datasource

import com.quameno.framework.datasource.network.model.quiz.QuizListResponce

interface QuizListDataSource {

    suspend fun getQuizList(): QuizListResponce
}
