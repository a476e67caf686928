/*
 * Wraps the list of states; the list may be null.
 */
package com.quameno.framework.datasource.network.model.state

data class StateListResponce(
    val states: ArrayList<State>?
)
