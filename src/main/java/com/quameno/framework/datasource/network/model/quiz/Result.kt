package com.quameno.framework.datasource.network.model.quiz

import com.quameno.business.domain.model.UrlData

/**
 * One quiz card; score stays null until the user has played it.
 */
data class Result(
    val id: Int,
    val name: String,
    val total_questions: Int,
    val quiz_banner: UrlData,
    val score: Int?
)
