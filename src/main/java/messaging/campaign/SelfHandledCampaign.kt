package messaging.campaign

/**
 * Class to represent a self-handled campaign.
 *
 * @param payload The payload of the campaign
 * @param dismissInterval The dismiss interval of the campaign
 * @param isCancellable Whether the campaign can be cancelled
 */
data class SelfHandledCampaign(
    val payload: String,
    
    val dismissInterval: Long,
    
    val isCancellable: Boolean
)
