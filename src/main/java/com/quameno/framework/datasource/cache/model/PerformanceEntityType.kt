/*
 * Groups performance data for last week, current week and lifetime together.
 */
package com.quameno.framework.datasource.cache.model

data class PerformanceEntityType(
    val lastWeek: PerformanceEntityData,
    val currentWeek: PerformanceEntityData,
    val lifetime: PerformanceEntityData
)
