/*
 * Builds analytics event params for referral attribution. The params come either from a store
 * install referrer, parsed into ReferrerInfo, or from a share config merged with extra entries
 * from the caller. Each call returns a new EventParams object.
 */
package app.analytics;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.config.share.model.ShareData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.android.installreferrer.api.ReferrerDetails;

import referral.ReferrerInfo;

public final class ReferrerParams {
    /** The store's install referrer, read into its parts first (AnalyticsTrackerImpl). */
    public static AnalyticsEvent.EventParams buildReferrerParams(ReferrerDetails referrerDetails) {
        return buildReferrerParams(ReferrerInfo.fromInstallReferrer(referrerDetails.getInstallReferrer()));
    }

    /**
     * Each field is copied only when b2_2.v0 does not hold for it, so the returned params can lack
     * any of the eight keys. value is stored as Value, and the other fields get the referrer
     * prefix.
     */
    public static AnalyticsEvent.EventParams buildReferrerParams(ReferrerInfo referrerInfo) {
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
        if (!b2_2.v0(referrerInfo.value)) {
            eventParams.put("Value", referrerInfo.value);
        }
        if (!b2_2.v0(referrerInfo.utmCampaign)) {
            eventParams.put("referrerUtmCampaign", referrerInfo.utmCampaign);
        }
        if (!b2_2.v0(referrerInfo.utmSource)) {
            eventParams.put("referrerUtmSource", referrerInfo.utmSource);
        }
        if (!b2_2.v0(referrerInfo.utmMedium)) {
            eventParams.put("referrerUtmMedium", referrerInfo.utmMedium);
        }
        if (!b2_2.v0(referrerInfo.utmTerm)) {
            eventParams.put("referrerUtmTerm", referrerInfo.utmTerm);
        }
        if (!b2_2.v0(referrerInfo.utmContent)) {
            eventParams.put("referrerUtmContent", referrerInfo.utmContent);
        }
        if (!b2_2.v0(referrerInfo.type)) {
            eventParams.put("referrerType", referrerInfo.type);
        }
        if (!b2_2.v0(referrerInfo.senderUid)) {
            eventParams.put("referrerSenderUid", referrerInfo.senderUid);
        }
        return eventParams;
    }

    /**
     * The config's UTM fields are added only when the matching has-check is true. The caller's map
     * is copied in afterwards, so its entries replace config values under the same key. For
     * example, a map entry referrerUtmSource=x overrides the config's source. The map must not be
     * null.
     */
    public static AnalyticsEvent.EventParams buildShareParams(ShareData shareData, Map<String, String> map) {
        HashMap hashMap = new HashMap();
        if (shareData.getConfig().hasUtmSource()) {
            hashMap.put("referrerUtmSource", shareData.getConfig().getUtmSource());
        }
        if (shareData.getConfig().hasUtmCampaign()) {
            hashMap.put("referrerUtmCampaign", shareData.getConfig().getUtmCampaign());
        }
        if (shareData.getConfig().hasUtmContent()) {
            hashMap.put("referrerUtmContent", shareData.getConfig().getUtmContent());
        }
        if (shareData.getConfig().hasUtmMedium()) {
            hashMap.put("referrerUtmMedium", shareData.getConfig().getUtmMedium());
        }
        if (shareData.getConfig().hasUtmTerm()) {
            hashMap.put("referrerUtmTerm", shareData.getConfig().getUtmTerm());
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            hashMap.put(entry.getKey(), entry.getValue());
        }
        // The merged values pass through a HashMap first, so the order in which they are put into
        // the params follows hash order.
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
            eventParams.put((String) entry2.getKey(), entry2.getValue());
        }
        return eventParams;
    }
}
