/*
 * Wraps one three-period performance record as a single cached entity.
 */
package com.quameno.framework.datasource.cache.model

data class PerformenceCacheEntity(
    val performance: PerformanceEntityType
)
