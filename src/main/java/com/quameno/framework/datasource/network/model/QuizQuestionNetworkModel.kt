/*
 * Describes one quiz question with its text, type, image and options, plus two mutable fields that
 * have no JSON key.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * correctAnswer and isSelected are vars defaulting to -2 and -1, so they can be changed after
 * construction, unlike the other fields.
 */
data class QuizQuestionNetworkModel(
    @Expose
    @SerializedName("question_id")
    val questionId: Int,
    @Expose
    @SerializedName("question")
    val questionText: String,
    var correctAnswer : Int ?= -2,
    @Expose
    @SerializedName("question_type")
    val questionType: String,
    @Expose
    @SerializedName("question_image")
    val questionImage: String,
    var isSelected : Int = -1,
    @Expose
    @SerializedName("options")
    val questionOptions: ArrayList<QuizQuestionOptionsNetworkModel>,
    )
