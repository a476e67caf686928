/*
 * Declares a single suspending call that fetches the state list.
 */
package app.datasource

import com.quameno.framework.datasource.network.model.state.StateListResponce

interface StateDataSource {

    suspend fun getStateList(): StateListResponce
}
