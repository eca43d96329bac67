package referral;

import android.net.Uri;

/**
 * The install referrer the store reported, split into its parts: the raw referrer (value), its UTM
 * parameters and, for a shared link, the referral type and the uid of the user who shared it. A
 * part the referrer lacks is null.
 */
public final class ReferrerInfo {
    public final String value;
    public final String utmCampaign;
    public final String utmSource;
    public final String utmMedium;
    public final String utmTerm;
    public final String utmContent;
    public final String type;
    public final String senderUid;

    public ReferrerInfo(String value, String utmCampaign, String utmSource, String utmMedium, String utmTerm,
            String utmContent, String type, String senderUid) {
        this.value = value;
        this.utmCampaign = utmCampaign;
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmTerm = utmTerm;
        this.utmContent = utmContent;
        this.type = type;
        this.senderUid = senderUid;
    }

    /** Reads the referrer's query string, e.g. "utm_source=a&utm_medium=b". */
    public static ReferrerInfo fromInstallReferrer(String referrer) {
        if (referrer == null) {
            return new ReferrerInfo(null, null, null, null, null, null, null, null);
        }
        Uri uri = Uri.parse("?" + referrer);
        return new ReferrerInfo(referrer, uri.getQueryParameter("utm_campaign"), uri.getQueryParameter("utm_source"),
                uri.getQueryParameter("utm_medium"), uri.getQueryParameter("utm_term"),
                uri.getQueryParameter("utm_content"), uri.getQueryParameter("type"),
                uri.getQueryParameter("sender_uid"));
    }
}
