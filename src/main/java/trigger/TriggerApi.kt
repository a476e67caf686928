/*
 * Declares the two trigger backend calls: campaign sync and the user-in-segment check.
 */
package trigger

import model.SyncRequest
import model.SyncResult
import model.UisRequest
import model.UisResult

interface TriggerApi {

    fun syncCampaign2(request:SyncRequest):SyncResult
    fun checkUserInSegment(request:UisRequest):UisResult

}
