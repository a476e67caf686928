/*
 * Declares the suspending contract for loading one pledge by its id and posting a tracking event;
 * both return network models unchanged.
 */
package app.datasource

import com.quameno.framework.datasource.network.model.PledgeModelNetworkEntity
import com.quameno.framework.datasource.network.model.SuccessModel
import com.quameno.framework.datasource.network.model.TrackData

interface PledgeDataSource {

    suspend fun getPledge(pledgeId: String): PledgeModelNetworkEntity

    suspend fun postTrackData(data: TrackData): SuccessModel


}
