/*
 * Serializable query settings: a short name, a video toggle and a language filter number.
 */
package com.quameno.framework.datasource.network.model

import java.io.Serializable

data class FeedQueryModel (
    val shortName : String = "",
    val videoOn : Boolean = false,
    val languageFilter: Int = 0
): Serializable
