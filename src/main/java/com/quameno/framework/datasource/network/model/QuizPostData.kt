/*
 * Carries one user's string-keyed choices for a quiz; quizId is a String here, unlike the Int
 * quiz_id in QuizModelNetworkEntity.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuizPostData(
    @Expose
    @SerializedName("quiz_id")
    var quizId: String,
    @Expose
    @SerializedName("user_id")
    var userId: Int,
    @Expose
    @SerializedName("user_choices")
    var userChoiceList: HashMap<String,String>
    )
