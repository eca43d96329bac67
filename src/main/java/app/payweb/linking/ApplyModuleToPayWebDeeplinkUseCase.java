/*
 * Adds a module query parameter to payWeb or webViewPremium deep links that have none. In every
 * other case, including any parsing error, it returns the input unchanged.
 */
package app.payweb.linking;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;

import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;

public final class ApplyModuleToPayWebDeeplinkUseCase {
    public static String applyModule(String payWebDeeplink, String moduleId) {
        if(b2_2.v0(moduleId)) {
            return payWebDeeplink;
        }
        // extract scheme, taking everything up to the first occurrence of the scheme separator ://
        final int schemeEndIndex = payWebDeeplink.indexOf("://");
        // An index of -1 means no separator and 0 means an empty scheme; both leave the link as it
        // is.
        if(schemeEndIndex <= 0) {
            return payWebDeeplink;
        }
        final String scheme = payWebDeeplink.substring(0, schemeEndIndex);
        final String schemeSuffix = payWebDeeplink.substring(schemeEndIndex + 3);
        try {
            final DeepLinkParams deepLinkParams = DeepLinkParser.parse("prefix://" + schemeSuffix);
            final String host = deepLinkParams.host;
            if(host.equalsIgnoreCase("payWeb") || host.equalsIgnoreCase("webViewPremium")) {
                if (deepLinkParams.getParam("module") == null) {
                    deepLinkParams.setParam("module", moduleId);
                    return deepLinkParams.toUrlString().replaceFirst("prefix", scheme);
                }
            }
        } catch (Exception e) {
            Ln.e("ApplyModuleToPayWebDeeplinkUseCase", e, "Cannot process deep link: %s", payWebDeeplink);
        }
        return payWebDeeplink;
    }
}
