/*
 * Pairs a question id with an answer value and a nullable score, which callers must treat as
 * possibly null.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuizAnswerNetworkModel(
    val id: Int,
    @Expose
    @SerializedName("question_id")
    val questionId: Int,
    val answer: Int,
    @Expose
    @SerializedName("score")
    val score: Int?
)
