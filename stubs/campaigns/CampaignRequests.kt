// Stand-ins for MoEngage in-app's server requests and results: live-campaign meta sync and the
// payload of one campaign.
package campaigns

class MetaRequest

class SyncResult

class CampaignRequest

class CampaignResult
