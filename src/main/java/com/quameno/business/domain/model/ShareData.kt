/*
 * Holds a share response whose fields are all nullable, so any may be absent.
 */
package com.quameno.business.domain.model

data class ShareData (
    val status : Int?,
    val message : String?,
    val errors : String?,
    val count : Int?,
    val creative : String?,
)
