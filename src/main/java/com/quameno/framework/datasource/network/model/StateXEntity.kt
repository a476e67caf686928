/*
 * Same id and name shape as StateEntity, kept as a separate Gson-mapped type.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StateXEntity(
    @Expose
    @SerializedName("id")
    var id: Int?,
    @Expose
    @SerializedName("name")
    var name: String?
)
