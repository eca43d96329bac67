package campaign.install;

/**
 * The parameters of the campaign an install came from.
 */
public abstract class CampaignInstallParameters {
    public abstract String getClickId();

    public abstract String getBrowserId();

    public abstract String getUtmCampaign();

    public abstract String getUtmContent();

    public abstract String getUtmMedium();

    public abstract String getUtmSource();

    public abstract String getUtmTerm();
}

