/*
 * Pairs an integer id with a required, non-null name.
 */
package com.quameno.framework.datasource.cache.model

data class AssemblyListCacheEntity (
    val id: Int,
    val name: String
)
