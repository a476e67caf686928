package com.quameno.framework.datasource.network.model

import wb.a_2
import wb.c_2

/**
 * Every field is nullable, so callers must null-check each value before use.
 */
data class ShareEntity(
    @a_2
    @c_2("status")
    val status: Int?,
    @a_2
    @c_2("message")
    val message: String?,
    @a_2
    @c_2("errors")
    val errors: String?,
    @a_2
    @c_2("count")
    val count: Int?,
    @a_2
    @c_2("creative")
    val creative: String?
)
