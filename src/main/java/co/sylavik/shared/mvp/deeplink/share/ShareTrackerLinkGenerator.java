/*
 * Builds a tracker link for a share. It starts from a root URL plus the brand identifier, then
 * adds adgroup, campaign, creative and label from the share config's UTM fields, an install
 * callback URL, a click callback URL and, optionally, the deep link. Each callback is itself a URL
 * carrying sender id, sender app id and the five UTM fields, and it is added as one query
 * parameter of the outer link. Callback values that the tracker fills in later are written as
 * plain marker words and are swapped for their braced forms such as {app_id} only after the
 * callback has been appended. Subclasses supply the sender app id, and the user id comes from
 * UserStorage.
 */
package co.sylavik.shared.mvp.deeplink.share;

import co.sylavik.shared.config.share.model.ShareConfigs;
import app.database.MiscUtils;
import app.storage.UserStorage;
import util.UrlUtils;

import java.util.Optional;

public abstract class ShareTrackerLinkGenerator {

    public static final String TAG = "ShareTrackerLinkGenerator";

    /**
     * Root of every tracker link; doTrackerLinkGeneration appends a slash and the brand identifier
     * to it.
     */
    protected static final String TRACKER_LINK_ROOT_URL = "https://app.adjust.com";
    protected static final String CLICK_CALLBACK_URL = "https://share-callbacks.example/backendadjust-callback/click/";
    protected static final String INSTALL_CALLBACK_URL = "https://share-callbacks.example/backendadjust-callback/install/";

    // Tracker-related Query Params
    protected static final String CREATIVE_ITEM = "creative";
    protected static final String LABEL_ITEM = "label";
    protected static final String CAMPAIGN_ITEM = "campaign";
    protected static final String AD_GROUP_ITEM = "adgroup";
    protected static final String CLICK_CALLBACK_ITEM = "click_callback";
    protected static final String INSTALL_CALLBACK_ITEM = "install_callback";
    protected static final String DEEP_LINK = "deep_link";

    // Tracker Callback-specific Query Params
    protected static final String SENDER_ID = "sender_id";
    protected static final String SENDER_APP_ID = "sender_app_id";
    protected static final String CREATE_AT_MILLI = "create_at_milli";
    protected static final String SHARE_TEXT = "share_text";
    // Tracker Callback-specific Query Params values
    protected static final String CREATE_AT_MILLI_VALUE = "{created_at_milli}";
    protected static final String CREATE_AT_MILLI_VALUE_DECODED = "created_at_milli_decoded";
    //  -- Receiver Params for Install Callback
    protected static final String RECEIVER_APP_ID = "receiver_app_id";
    protected static final String RECEIVER_APP_ID_VALUE = "{app_id}";
    protected static final String RECEIVER_APP_ID_VALUE_DECODED = "app_id_decoded";
    protected static final String RECEIVER_IDFA = "receiver_idfa";
    protected static final String RECEIVER_IDFA_VALUE = "{idfa}";
    protected static final String RECEIVER_IDFA_VALUE_DECODED = "idfa_decoded";
    protected static final String RECEIVER_GPS_ADID = "receiver_gps_adid";
    protected static final String RECEIVER_GPS_ADID_VALUE = "{gps_adid}";
    protected static final String RECEIVER_GPS_ADID_VALUE_DECODED = "gps_adid_decoded";
    protected static final String RECEIVER_IDFV = "receiver_idfv";
    protected static final String RECEIVER_IDFV_VALUE = "{idfv}";
    protected static final String RECEIVER_IDFV_VALUE_DECODED = "idfv_decoded";
    protected static final String RECEIVER_ANDROID_ID = "receiver_android_id";
    protected static final String RECEIVER_ANDROID_ID_VALUE = "{android_id}";
    protected static final String RECEIVER_ANDROID_ID_VALUE_DECODED = "android_id_decoded";


    /**
     * Read for the sender id in both callback URLs on each generation call.
     */
    private final UserStorage userStorage;

    public ShareTrackerLinkGenerator(UserStorage userStorage) {
        this.userStorage = userStorage;
    }

    /**
     * Called while building each callback URL, so an implementation is read once per callback and
     * twice per tracker link.
     */
    public abstract String getSenderAppId();

    /**
     * Appends the click callback URL as one parameter, then swaps every marker word in the whole
     * link, not just in the new parameter, for its braced form. For example,
     * created_at_milli_decoded becomes {created_at_milli}, so the braces themselves never pass
     * through appendQueryParam.
     */
    private String appendClickCallbackQueryItem(String baseUrl, ShareConfigs.Config shareConfig) {
        String trackerUrl = UrlUtils.appendQueryParam(baseUrl, CLICK_CALLBACK_ITEM, trackerClickCallbackValue(shareConfig), true);
        return trackerUrl.replace(CREATE_AT_MILLI_VALUE_DECODED, CREATE_AT_MILLI_VALUE)
                .replace(RECEIVER_APP_ID_VALUE_DECODED, RECEIVER_APP_ID_VALUE)
                .replace(RECEIVER_IDFA_VALUE_DECODED, RECEIVER_IDFA_VALUE)
                .replace(RECEIVER_GPS_ADID_VALUE_DECODED, RECEIVER_GPS_ADID_VALUE)
                .replace(RECEIVER_IDFV_VALUE_DECODED, RECEIVER_IDFV_VALUE)
                .replace(RECEIVER_ANDROID_ID_VALUE_DECODED, RECEIVER_ANDROID_ID_VALUE);
    }

    /**
     * Performs the same marker swap as the click callback over the entire link; here all six
     * markers are present because the install callback carries the receiver fields.
     */
    private String appendInstallCallbackQueryItem(String baseUrl, ShareConfigs.Config shareConfig) {
        String trackerUrl = UrlUtils.appendQueryParam(baseUrl, INSTALL_CALLBACK_ITEM, trackerInstallCallbackValue(shareConfig), true);
        return trackerUrl.replace(CREATE_AT_MILLI_VALUE_DECODED, CREATE_AT_MILLI_VALUE)
                .replace(RECEIVER_APP_ID_VALUE_DECODED, RECEIVER_APP_ID_VALUE)
                .replace(RECEIVER_IDFA_VALUE_DECODED, RECEIVER_IDFA_VALUE)
                .replace(RECEIVER_GPS_ADID_VALUE_DECODED, RECEIVER_GPS_ADID_VALUE)
                .replace(RECEIVER_IDFV_VALUE_DECODED, RECEIVER_IDFV_VALUE)
                .replace(RECEIVER_ANDROID_ID_VALUE_DECODED, RECEIVER_ANDROID_ID_VALUE);
    }

    /**
     * The click callback holds only the creation time marker among the tracker-filled values,
     * followed by sender id, sender app id and the five UTM fields in a fixed order.
     */
    private String trackerClickCallbackValue(ShareConfigs.Config shareConfig){
        String trackerUrl = UrlUtils.appendQueryParam(CLICK_CALLBACK_URL, CREATE_AT_MILLI, CREATE_AT_MILLI_VALUE_DECODED, true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, SENDER_ID, userStorage.getUserId(), true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, SENDER_APP_ID, getSenderAppId(), true);

        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, "utm_source", shareConfig.getUtmSource(), true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, "utm_campaign", shareConfig.getUtmCampaign(), true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, "utm_content", shareConfig.getUtmContent(), true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, "utm_medium", shareConfig.getUtmMedium(), true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, "utm_term", shareConfig.getUtmTerm(), true);
        return trackerUrl;
    }

    /**
     * The install callback adds the five receiver markers after the creation time marker, then the
     * same sender and UTM parameters as the click callback.
     */
    private String trackerInstallCallbackValue(ShareConfigs.Config shareConfig){
        String trackerUrl = UrlUtils.appendQueryParam(INSTALL_CALLBACK_URL, CREATE_AT_MILLI, CREATE_AT_MILLI_VALUE_DECODED, true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, RECEIVER_APP_ID, RECEIVER_APP_ID_VALUE_DECODED, true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, RECEIVER_IDFA, RECEIVER_IDFA_VALUE_DECODED, true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, RECEIVER_GPS_ADID, RECEIVER_GPS_ADID_VALUE_DECODED, true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, RECEIVER_IDFV, RECEIVER_IDFV_VALUE_DECODED, true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, RECEIVER_ANDROID_ID, RECEIVER_ANDROID_ID_VALUE_DECODED, true);

        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, SENDER_ID, userStorage.getUserId(), true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, SENDER_APP_ID, getSenderAppId(), true);

        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, "utm_source", shareConfig.getUtmSource(), true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, "utm_campaign", shareConfig.getUtmCampaign(), true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, "utm_content", shareConfig.getUtmContent(), true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, "utm_medium", shareConfig.getUtmMedium(), true);
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, "utm_term", shareConfig.getUtmTerm(), true);

        return trackerUrl;
    }

    /**
     * The label packs utm_term and utm_medium into one value shaped like a query string, and a
     * null term or medium contributes an empty string. So with term t1 and no medium, the four
     * pieces are utm_term=, t1, &utm_medium= and an empty string.
     */
    private String trackerLabelValue(ShareConfigs.Config shareConfig) {
        return MiscUtils.concat4(
                "utm_term=",
                shareConfig.getUtmTerm() != null ? shareConfig.getUtmTerm() : "",
                "&utm_medium=",
                shareConfig.getUtmMedium() != null ? shareConfig.getUtmMedium() : "");
    }

    /**
     * Tracker Link Generation
     */
    public Optional<String> doTrackerLinkGeneration(ShareConfigs.Config shareConfig, String brandIdentifier, String deepLink) {
        // With no brand identifier there is no link at all. Otherwise the UTM fields are mapped as
        // content to adgroup, campaign to campaign and term to creative; the label follows, then
        // the install callback before the click callback.
        if (brandIdentifier == null) {
            return Optional.empty();
        }
        // basic Tracker deep link with baseUrl & basic params
        String trackerUrl = TRACKER_LINK_ROOT_URL + "/" + brandIdentifier;

        // Tracker Params : adgroup
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, AD_GROUP_ITEM, shareConfig.getUtmContent(), true);
        // Tracker Params : campaign
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, CAMPAIGN_ITEM, shareConfig.getUtmCampaign(), true);
        // Tracker Params : creative
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, CREATIVE_ITEM, shareConfig.getUtmTerm(), true);
        // Tracker Params : label
        trackerUrl = UrlUtils.appendQueryParam(trackerUrl, LABEL_ITEM, trackerLabelValue(shareConfig), true);

        // Tracker Params : Install Callback
        trackerUrl = appendInstallCallbackQueryItem(trackerUrl, shareConfig);

        // Tracker Params : Click Callback
        trackerUrl = appendClickCallbackQueryItem(trackerUrl, shareConfig);

        // The deep link is optional: when it is null, the parameter is left out and the link is
        // still returned.
        if (deepLink != null) {
            // Tracker Params : deep_link
            trackerUrl = UrlUtils.appendQueryParam(trackerUrl, DEEP_LINK, deepLink, true);
        }

        return Optional.of(trackerUrl);
    }

}
