/*
 * Groups three PerformanceData values: last week, current week and lifetime.
 */
package com.quameno.business.domain.model

data class PerformanceType(
    val last_week: PerformanceData,
    val current_week: PerformanceData,
    val lifetime: PerformanceData
)
