/*
 * Holds the attribution the backend returns for an install referral, with each field exposed
 * through a getter and nothing else.
 */
package co.sylavik.shared.data.source.remote.model.functionapi;

/** The decrypted Facebook install referral: the ad, ad group, campaign and account it came from. */
public class FacebookAttributionInformationJson {
    /**
     * adId is the only boxed id, so it alone can be null when missing; the ad group, campaign,
     * campaign group and account ids are long and read 0 instead.
     */
    Long adId;
    String adObjectiveName;
    long adgroupId;
    String adgroupName;
    long campaignId;
    String campaignName;
    long campaignGroupId;
    String campaignGroupName;
    long accountId;
    /**
     * Defaults to false when unset; publisherPlatform is a separate string and may be null.
     */
    boolean isInstagram;
    String publisherPlatform;

    public Long getAdId() {
        return adId;
    }

    public String getAdObjectiveName() {
        return adObjectiveName;
    }

    public long getAdgroupId() {
        return adgroupId;
    }

    public String getAdgroupName() {
        return adgroupName;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public long getCampaignGroupId() {
        return campaignGroupId;
    }

    public String getCampaignGroupName() {
        return campaignGroupName;
    }

    public long getAccountId() {
        return accountId;
    }

    public boolean isInstagram() {
        return isInstagram;
    }

    public String getPublisherPlatform() {
        return publisherPlatform;
    }
}
