/*
 * One state entry: a numeric id and its name, both declared non-null.
 */
package com.quameno.framework.datasource.network.model.state

data class State(
    val id: Long,
    val statename: String
)
