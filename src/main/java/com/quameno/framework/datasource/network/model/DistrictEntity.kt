/*
 * The same shape as AssemblyEntity: a nullable, mutable id and name.
 */
package com.quameno.framework.datasource.network.model

data class DistrictEntity(
    var id: Int?,
    var name: String?
)
