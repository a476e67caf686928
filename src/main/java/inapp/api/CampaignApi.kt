/*
 * Declares the in-app campaign calls: a live metadata sync, payload fetches for normal and
 * self-handled campaigns, and a test-campaign fetch.
 */
package inapp.api

import campaigns.CampaignRequest
import campaigns.CampaignResult
import campaigns.MetaRequest
import campaigns.SyncResult
import results.InAppResult

interface CampaignApi {

    fun fetchCampaignMeta2(request: MetaRequest): SyncResult

    fun parseCampaignPayload2(request: CampaignRequest): CampaignResult

    fun fetchTestCampaign2(request: CampaignRequest): InAppResult

    fun parseSelfHandledCampaign(request: CampaignRequest): CampaignResult

}
