package com.quameno.framework.datasource.network.model

/**
 * body is HTML.
 */
data class FaqData(
    val heading: String?,
    val body: String?
)
