/*
 * Wraps a single PerformanceEntityType value under the field performance.
 */
package com.quameno.business.domain.model

import com.quameno.framework.datasource.network.model.PerformanceEntityType

data class PerformanceModel(
    val performance: PerformanceEntityType,
)
