/*
 * The quiz list, read from the JSON key "result"; it may be null.
 */
package com.quameno.framework.datasource.network.model.quiz

import com.google.gson.annotations.SerializedName

data class QuizListResponce(
    @SerializedName("result")
    val results: ArrayList<Result>?
)
