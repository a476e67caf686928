// Stand-in for MoEngage's self-handled campaign callback data: the campaign and what it shows.
package auth.rpc

import messaging.campaign.SelfHandledCampaign

data class CampaignEvent(
    val campaignId: String,
    val campaignName: String,
    val campaign: SelfHandledCampaign
)
