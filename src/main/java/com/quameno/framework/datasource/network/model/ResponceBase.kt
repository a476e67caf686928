/*
 * Wraps a response payload of type T with the JSON status code, which is stored as id, and an
 * optional click_more flag.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponceBase<out T>(
        @SerializedName("status") @Expose
        val id: Int = 0,
        @SerializedName("result") @Expose
        val result: T? = null,
        @SerializedName("click_more") @Expose
        val clickMore:Boolean? = null
)
