/*
 * Pairs a submitted answer id, which defaults to -3, with a required correct answer id.
 */
package com.quameno.business.domain.model

data class QuizData(
    var submittedAnswerId: Int? = -3,
    var correctAnswerId: Int,
)
