/*
 * A nullable, mutable id and name pair.
 */
package com.quameno.framework.datasource.network.model

data class AssemblyEntity(
    var id: Int?,
    var name: String?
)
