package co.sylavik.app.deeplink.share;

import android.net.Uri;

import java.util.HashMap;

/**
 * Reads the parts of a share deep link such as deeplink://share/{option}?configKey=...&utm_source=...
 */
public final class ShareDeepLinkUtils {

    private static final String[] UTM_PARAMS = {"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content"};

    private ShareDeepLinkUtils() {
    }

    /** The share option, the link's last path segment. */
    public static String extractShareOptionFromDeepLinkUri(Uri deepLink) {
        return deepLink.getLastPathSegment();
    }

    public static String extractConfigKeyFromDeepLinkUri(Uri deepLink) {
        return deepLink.getQueryParameter("configKey");
    }

    /** The utm parameters that the link carries, by name. */
    public static HashMap<String, String> extractUtmParamsFromDeepLinkUri(Uri deepLink) {
        HashMap<String, String> utmParams = new HashMap<>();
        for (String name : UTM_PARAMS) {
            String value = deepLink.getQueryParameter(name);
            if (value != null && !value.isEmpty()) {
                utmParams.put(name, value);
            }
        }
        return utmParams;
    }
}
