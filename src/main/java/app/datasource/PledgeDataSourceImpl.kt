/*
 * Implements the pledge contract by forwarding each call straight to the injected service, with no
 * mapping, caching or error handling.
 */
package app.datasource

import com.quameno.framework.datasource.network.model.PledgeModelNetworkEntity
import com.quameno.framework.datasource.network.model.SuccessModel
import com.quameno.framework.datasource.network.model.TrackData
import app.network.AppRetrofitService

class PledgeDataSourceImpl (private val service: AppRetrofitService) : PledgeDataSource {

    override suspend fun getPledge(pledgeId: String): PledgeModelNetworkEntity =
        service.getPledge(pledgeId)

    /**
     * Tracking data goes to the service's postEvent call; any exception it throws reaches the
     * caller unchanged.
     */
    override suspend fun postTrackData(data: TrackData): SuccessModel = service.postEvent(data)
}
