// Stand-in for MoEngage in-app's result of a test-campaign fetch: success, the campaign, or the
// message to show.
package results

import campaigns.CampaignPayload

class InAppResult(val isSuccess: Boolean, val message: String? = null, val campaign: CampaignPayload? = null) {
    constructor(isSuccess: Boolean, campaign: CampaignPayload) : this(isSuccess, null, campaign)
}
