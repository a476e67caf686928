// Stand-in for MoEngage in-app's campaign as InAppActionHandler reports on it: its id and name.
package campaign;

public final class InAppCampaign {

    public final String campaignId;
    public final String campaignName;

    public InAppCampaign(String campaignId, String campaignName) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
    }
}
