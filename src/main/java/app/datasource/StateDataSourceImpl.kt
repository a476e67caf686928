/*
 * Implements the state list contract by returning the service's getStateList response directly,
 * with no mapping or error handling.
 */
package app.datasource

import com.quameno.framework.datasource.network.model.state.StateListResponce
import app.network.AppRetrofitService

class StateDataSourceImpl(private val service: AppRetrofitService) : StateDataSource {

    override suspend fun getStateList(): StateListResponce =
        service.getStateList()

}
