/*
 * Parses pay deep links into a product alias or id, an optional module and a trial-reminder flag.
 * parse does the work and the other static methods wrap it: as a boolean test, as a throwing call,
 * or as an alias lookup that logs and returns empty on failure. When a link is not itself a pay
 * link, its query values are searched for a nested one.
 */
package app.pay.deeplink;

import androidx.compose.ui.platform.b2_2;

import app.camera.impl.Strings;

import validation.Preconditions;

import co.sylavik.shared.Ln;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import uriparse.UriParser;

import urimodel.ParsedUri;

public final class PayDeepLink {
    public final String productAliasOrId;
    public final boolean showTrialReminderDialog;
    public final String module;

    public PayDeepLink(String productAliasOrId, String module, boolean showTrialReminderDialog) {
        this.productAliasOrId = productAliasOrId;
        this.showTrialReminderDialog = showTrialReminderDialog;
        this.module = module;
    }

    public static Optional<PayDeepLink> parse(String url) {
        if (url != null && url.contains("pay")) {
            // For URLs that b2_2.z0 accepts, the alias is everything after the first "pay/", and
            // neither module nor the dialog flag is read.
            if (b2_2.z0(url)) {
                final String productAliasOrId = url.substring(url.indexOf("pay/") + 4);
                return Optional.of(new PayDeepLink(productAliasOrId, null,false));
            }
            ParsedUri uriInfo = UriParser.parse(url);
            final List<String> parts = uriInfo.pathSegments;
            // Needs a host of exactly pay and at least one path segment; the first segment becomes
            // the alias.
            if (parts.size() >= 1 && uriInfo.host.equals("pay")) {
                final String productAliasOrId = parts.get(0);
                Preconditions.checkNotNull("productAliasOrId is null", productAliasOrId);

                final Map<String, String> queryParams = uriInfo.queryParams;
                // Only the exact lowercase string true turns the flag on; TRUE, 1 or an absent
                // parameter all give false.
                final boolean showTrialReminderDialog = String.valueOf(true).equals(queryParams.get("showTrialReminderDialog"));
                final String module = queryParams.get("module");
                return Optional.of(new PayDeepLink(productAliasOrId, module,showTrialReminderDialog));
            } else {
                // Recurses into each query value in order and returns the first one that parses as
                // a pay link, or empty if none does.
                return uriInfo.queryParams.values()
                        .stream()
                        .filter(PayDeepLink::isPayDeepLink)
                        .findFirst()
                        .map(PayDeepLink::parse)
                        .orElse(Optional.empty());
            }
        } else {
            return Optional.empty();
        }
    }

    public static Optional<String> parseAliasOrId(String url) {
        try {
            return Optional.of(parseOrThrow(url).productAliasOrId);
        } catch (Exception ignored) {
            Ln.wtf(PayDeepLink.class.getSimpleName(), "Invalid Pay deep link: %s", url);
            return Optional.empty();
        }
    }

    public static boolean isPayDeepLink(String value) {
        return parse(value).isPresent();
    }

    public static PayDeepLink parseOrThrow(String value) {
        return parse(value).orElseThrow(() -> new IllegalArgumentException(Strings.concat("Invalid pay deep link: ", value)));
    }

}
