/*
 * Recognises pay-web deep links, either direct or nested in another link's query values, and pulls
 * the plan out of them.
 */
package app.pay.deeplink;

import app.camera.impl.Strings;

import co.sylavik.shared.Ln;

import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;

import java.net.URISyntaxException;
import java.util.Map;
import java.util.Optional;

import uriparse.UriParser;

import urimodel.ParsedUri;

public final class PayWebDeepLink {

    public static Optional<ParsedUri> parse(String url) {
        if (url != null && url.contains("payWeb")) {
            ParsedUri uriInfo = UriParser.parse(url);
            final Map<String, String> queryParams = uriInfo.queryParams;
            final boolean hasPlanLink = queryParams.containsKey("plan") || queryParams.containsKey("url");
            // Accepted only with a host of exactly payWeb and a plan or url query parameter;
            // otherwise the query values are searched for a nested pay-web link.
            if (uriInfo.host.equals("payWeb") && hasPlanLink) {
                return Optional.of(uriInfo);
            } else {
                return uriInfo.queryParams.values()
                        .stream()
                        .filter(PayWebDeepLink::isPayWebDeepLink)
                        .findFirst()
                        .map(PayWebDeepLink::parse)
                        .orElse(Optional.empty());
            }
        } else {
            return Optional.empty();
        }
    }

    /**
     * Returns empty both when getPlan throws and when it finds no plan; the warning is logged
     * under PayDeepLink's class name.
     */
    public static Optional<String> parsePlanOrNull(String url) {
        try {
            return Optional.ofNullable(getPlan(url));
        } catch (Exception ignored) {
            Ln.wtf(PayDeepLink.class.getSimpleName(), "Invalid Pay Web deep link: %s", url);
            return Optional.empty();
        }
    }

    private static boolean isPayWebDeepLink(String value) {
        return parse(value).isPresent();
    }

    /**
     * Throws IllegalArgumentException when the URL is not a pay-web link or its url parameter
     * cannot be parsed. Returns null when neither level has a plan.
     */
    public static String getPlan(String url) {
        ParsedUri uriInfo = parse(url)
                .orElseThrow(() -> new IllegalArgumentException(Strings.concat("Invalid pay web deep link: ", url)));
        final Map<String, String> queryParams = uriInfo.getQueryParams();
        String plan = queryParams.get("plan");
        // A direct plan parameter wins. The url parameter is read only when plan is absent, and
        // then its own plan parameter is used.
        if (plan == null) {
            String encodedNestedUrl = queryParams.get("url");
            if (encodedNestedUrl != null) {
                try {
                    DeepLinkParams nestedParams = DeepLinkParser.parse(encodedNestedUrl);
                    plan = nestedParams.getParam("plan");
                } catch (URISyntaxException e) {
                    throw new IllegalArgumentException("Unable to parse url: " + encodedNestedUrl);
                }
            }
        }
        return plan;
    }
}
