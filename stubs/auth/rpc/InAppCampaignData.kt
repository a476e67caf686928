// Stand-in for MoEngage in-app's callback data: the campaign's id and name and the action taken.
package auth.rpc

data class InAppCampaignData(val campaignId: String?, val campaignName: String?, val action: Any?)
