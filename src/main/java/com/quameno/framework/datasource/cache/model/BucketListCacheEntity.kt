/*
 * Holds an integer id with a full and a short name, neither nullable.
 */
package com.quameno.framework.datasource.cache.model

data class BucketListCacheEntity (
    val id: Int,
    val name: String,
    val shortName: String
)
