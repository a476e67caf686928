package app.interactors

import analytics.CacheDataSource
import app.datasource.QuizDataSource

/**
 * Dependencies for the quiz fetch and post flows, which both call quizService.
 */
class QuizSources (
    val apiClient: CacheDataSource,
    val quizService: QuizDataSource
)
