/*
 * Describes one answer option with its text and a nullable image URL that has a default.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * id and isSelected have no JSON key, and isSelected is a var starting at -1.
 */
data class QuizQuestionOptionsNetworkModel(
    val id : Int,
    var isSelected : Int = -1,
    @Expose
    @SerializedName("option")
    val optionValue : String,
    @Expose
    @SerializedName("image")
    val imageUrl : String ?= ""
)
