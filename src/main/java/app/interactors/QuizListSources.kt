package app.interactors

import analytics.CacheDataSource
import app.datasource.QuizListDataSource

/**
 * apiClient holds the cached quiz list; localSource supplies the fresh one.
 */
class QuizListSources (
    val apiClient: CacheDataSource,
    val localSource: QuizListDataSource,
)
