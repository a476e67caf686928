/*
 * Holds a status, message and score; session_id defaults to empty when the constructor omits it.
 */
package com.quameno.framework.datasource.network.model

data class
SuccessModel(

    val status: String,
    val message: String,
    val score: Int,
    val session_id: String? = ""
)
