/*
 * Records a campaign install by copying one value from an extras map into the storage's store.
 */
package app.campaign3;

import app.campaign.CampaignInstallStorage;

import java.util.Map;

public final class CampaignInstallReporter {

    public final CampaignInstallStorage reporter;

    public CampaignInstallReporter(CampaignInstallStorage reporter) {
        this.reporter = reporter;
    }

    public final void reportCampaignInstall(String key, Map<String, String> extras) {
        String campaignName = extras.get(key);
        // The value goes under campaign_install_ plus the key, e.g. key "source" writes
        // campaign_install_source; a missing key stores the null that Map.get returns.
        reporter.store.putString("campaign_install_".concat(key), campaignName);
    }
}
