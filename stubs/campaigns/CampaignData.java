// Stand-in for MoEngage's self-handled in-app campaign data: id, name, payload and display rules.
package campaigns;

public class CampaignData {
  public final String campaignId;
  public final String campaignName;
  public final String payload;
  public final long dismissInterval;
  public final boolean cancellable;

  public CampaignData(String campaignId, String campaignName, String payload, long dismissInterval,
      boolean cancellable) {
    this.campaignId = campaignId;
    this.campaignName = campaignName;
    this.payload = payload;
    this.dismissInterval = dismissInterval;
    this.cancellable = cancellable;
  }
}
