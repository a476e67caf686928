/*
 * Gson maps a JSON object's id and name keys onto this state record.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StateEntity(
    @Expose
    @SerializedName("id")
    var id: Int?,
    @Expose
    @SerializedName("name")
    var name: String?
)
