/*
 * Groups a quiz id with its ordered list of questions, mapped from the quiz_id and questions JSON
 * keys.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuizModelNetworkEntity (
    @Expose
    @SerializedName("quiz_id")
    val quizId: Int,
    @Expose
    @SerializedName("questions")
    val quizQuestions: ArrayList<QuizQuestionNetworkModel>
)
