/*
 * Holds a CampaignInstallStorage in a public final field named reporter, set once when
 * constructed.
 */
package app.campaign3;

import app.campaign.CampaignInstallStorage;

public final class CampaignAnalytics {
    public final CampaignInstallStorage reporter;

    public CampaignAnalytics(CampaignInstallStorage reporter) {
        this.reporter = reporter;
    }
}
