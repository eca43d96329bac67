package app.campaign;

import app.campaign3.CampaignAnalytics;

/**
 * Holds the campaign analytics whose install-campaign report async.TaskContinuation3 kind 9
 * starts once the previous step is done.
 */
public final class CampaignAnalyticsHolder {
    public final CampaignAnalytics campaignAnalytics;

    public CampaignAnalyticsHolder(CampaignAnalytics campaignAnalytics) {
        this.campaignAnalytics = campaignAnalytics;
    }
}
