/*
 * Wraps one nullable url, read from JSON key url by Gson; also Java-Serializable.
 */
package com.quameno.business.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UrlData(
    @SerializedName("url")
    @Expose
    val url: String?
): Serializable {
    override fun toString(): String {
        // A null url prints as the text null.
        return url.toString()
    }
}
