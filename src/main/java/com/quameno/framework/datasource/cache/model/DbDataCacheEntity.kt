/*
 * Keeps cached data text with its request URL and update stamp.
 */
package com.quameno.framework.datasource.cache.model

/**
 * Only id is a var, and it defaults to 0.
 */
data class DbDataCacheEntity(

    var id: Long = 0,

    val data: String?,
    val updatedAt: String?,
    val requestUrl: String?

)
