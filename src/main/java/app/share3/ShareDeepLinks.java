/*
 * Builds share deep-link strings for a circle or a live feed. Each is a share path under the
 * generic share option, with a configKey naming the kind of share and an id parameter, and the
 * result is prefixed with the literal "{{APPLICATION_ID}}:/".
 */
package app.share3;

import co.sylavik.shared.config.share.model.ShareOption;
import co.sylavik.shared.util.RuntimeAssert;

import deeplink.DeepLinkParams;

import livefeed.LiveFeed;

import java.net.URI;
import java.net.URISyntaxException;

public final class ShareDeepLinks {
    public static String circleDeepLink(String circleId) {
        DeepLinkParams params = new DeepLinkParams();
        params.appendPath("share", ShareOption.GENERIC.deeplinkValue());
        params.addParam("configKey", "circle");
        params.addParam("circleId", circleId);
        return "{{APPLICATION_ID}}:/" + params.build();
    }

    public static String solneZoDeepLink(LiveFeed liveFeed) {
        String liveFeedId = liveFeed.getId();
        // Unlike circleDeepLink, this result is round-tripped through java.net.URI. On a parse
        // failure the error goes to RuntimeAssert.crashInDebug and a fixed generic link is
        // returned instead of throwing.
        try {
            DeepLinkParams params = new DeepLinkParams();
            params.appendPath("share", ShareOption.GENERIC.deeplinkValue());
            params.addParam("configKey", "reserved_live_challenge");
            params.addParam("solneZoFeedId", liveFeedId);
            return "{{APPLICATION_ID}}:/" + new URI(params.build()).toString();
        } catch (URISyntaxException e) {
            RuntimeAssert.crashInDebug(e, "Cannot create a default SolneZoShareDeepLink for feedid: %s", liveFeedId);
            return "{{APPLICATION_ID}}://generic";
        }
    }
}
