/*
 * Turns a share deep link into a ShareOption2. parse reads the last path segment as the link and
 * each known query parameter by exact name through findParam, and builds one ShareTarget for the
 * result. It then picks a single option subclass by the first branch whose id or URL passes
 * b2_2.t0. The URL and image branches also build UrlMetaData and ShareButtonConfig from the same
 * parameters and URL-decode their address with decodeUrl. Every helper is static and keeps no
 * state.
 */
package app.share2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.config.share.model.UrlMetaData;

import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;
import migration.AffectedUsersMigration;
import app.query.QueryParam;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShareOptionParser {

    /**
     * Throws URISyntaxException from DeepLinkParser, and IllegalArgumentException when the URI has
     * no path segment at all.
     */
    public static ShareOption2 parse(String uri) throws URISyntaxException {
        DeepLinkParams deepLinkParams = DeepLinkParser.parse(uri);
        List<QueryParam> queryParams = deepLinkParams.getQueryParams();
        List<String> pathSegments = deepLinkParams.getPathSegments();
        if (pathSegments.isEmpty()) {
            throw new IllegalArgumentException("Expected share option");
        }
        // Only the last segment is kept, so a path share/abc yields the link abc.
        String link = pathSegments.get(pathSegments.size() - 1);
        // configKey alone falls back to the literal "default"; every other lookup here falls back
        // to null.
        String configKey = findParam("configKey", "default", queryParams);
        String dravoVioId = findParam("dravoVioId", null, queryParams);
        String solneZoFeedId = findParam("solneZoFeedId", null, queryParams);
        String skillLevelId = findParam("skillLevelId", null, queryParams);
        String skillGoalId = findParam("skillGoalId", null, queryParams);
        String webViewUrl = findParam("webViewUrl", null, queryParams);
        String pictureUrl = findParam("pictureUrl", null, queryParams);
        String screenName = findParam("screenName", null, queryParams);
        String shareImage = findParam("shareImage", null, queryParams);
        String dailyCoachingId = findParam("dailyCoachingId", null, queryParams);
        String presentation = findParam("presentation", null, queryParams);
        String postId = findParam("postId", null, queryParams);
        String circleId = findParam("circleId", null, queryParams);

        // Only these six names are copied into the extras; other query parameters never enter that
        // map.
        List<String> extraParamNames = Arrays.asList("utm_content", "utm_medium", "utm_source", "utm_campaign", "utm_term",
                "shareLink");
        Map<String, String> extraParams = new HashMap<>();
        for (String extraParamName : extraParamNames) {
            String extraParamValue =
                    findParam(extraParamName, null, queryParams);
            // A value that fails b2_2.t0 leaves its name out of the map instead of storing it.
            if (b2_2.t0(extraParamValue)) {
                AffectedUsersMigration.ensureLoaded();
                extraParamValue =
                        extraParamValue.replace("{{PLATFORM}}", AffectedUsersMigration.isIos ? "ios" : "android");
                extraParams.put(extraParamName, extraParamValue);
            }
        }

        ShareTarget keywordResolver =
                new ShareTarget(link, configKey, screenName, shareImage, presentation, extraParams);
        // Branch order sets priority: a skill level id beats every later id. The skill track share
        // is the fallback, and its dravoVioId may be null.
        if (b2_2.t0(skillLevelId)) {
            return new SkillLevelShare(keywordResolver, skillLevelId);
        } else if (b2_2.t0(skillGoalId)) {
            return new SkillGoalShare(keywordResolver, skillGoalId);
        } else if (b2_2.t0(webViewUrl)) {
            UrlMetaData urlMetaData = buildMetaData(queryParams);
            ShareButtonConfig shareButtonConfig = buildShareButton(queryParams);

            String validUrl = decodeUrl(webViewUrl);
            return new UrlShare(keywordResolver, validUrl, urlMetaData, shareButtonConfig);
        } else if (b2_2.t0(solneZoFeedId)) {
            String feedSource = findParam("source", null, queryParams);
            return new LiveFeedShare(keywordResolver, solneZoFeedId, feedSource);
        } else if (b2_2.t0(dailyCoachingId)) {
            return new DailyCoachingShare(keywordResolver, dailyCoachingId);
        } else if (b2_2.t0(postId) && b2_2.t0(circleId)) {
            return new PostShare(keywordResolver, postId, circleId);
        } else if (b2_2.t0(circleId)) {
            return new CircleShare(keywordResolver, circleId);
        } else if (b2_2.t0(pictureUrl)) {
            UrlMetaData urlMetaData = buildMetaData(queryParams);
            ShareButtonConfig shareButtonConfig = buildShareButton(queryParams);
            // Read again without the "default" fallback, so this key is null when configKey is
            // absent, unlike the target's.
            String textConfigKey = findParam("configKey", null, queryParams);
            String title = findParam("title", null, queryParams);
            String description = findParam("description", null, queryParams);
            String textColor = findParam("backgroundColor", null, queryParams);
            String titleColor = findParam("titleColor", null, queryParams);
            String descriptionColor = findParam("descriptionColor", null, queryParams);
            ImageMetaData imageMetaData = new ImageMetaData(textConfigKey, title, description, textColor, titleColor,
                    descriptionColor);

            String validUrl = decodeUrl(pictureUrl);
            return new ImageShare(keywordResolver, validUrl, urlMetaData, shareButtonConfig, imageMetaData);
        } else {
            return new DravoVioShare(keywordResolver, dravoVioId);
        }
    }

    /**
     * Used by the URL and image branches; a present image parameter wins, and otherwise pictureUrl
     * becomes the metadata image, which on the image branch is the shared picture itself.
     */
    public static UrlMetaData buildMetaData(List<QueryParam> queryParams) {
        String image;
        if (findParam("image", null, queryParams) != null) {
            image = findParam("image", null, queryParams);
        } else {
            image = findParam("pictureUrl", null, queryParams);
        }
        return new UrlMetaData(
                findParam("title", null, queryParams),
                findParam("description", null, queryParams),
                image
        );
    }

    /**
     * All four values stay raw strings, null when absent; isShare is not turned into a boolean
     * here.
     */
    public static ShareButtonConfig buildShareButton(List<QueryParam> queryParams) {
        return new ShareButtonConfig(
                findParam("shareButtonUrl", null, queryParams),
                findParam("shareButtonType", null, queryParams),
                findParam("shareButtonTitle", null, queryParams),
                findParam("isShare", null, queryParams)
        );
    }

    /**
     * Linear, case-sensitive scan returning the first match, so for ?a=1&a=2 the result is 1;
     * defaultValue comes back only when no name matches.
     */
    public static String findParam(String name, String defaultValue,
                                   List<QueryParam> queryParams) {
        for (QueryParam param : queryParams) {
            if (name.equals(param.getName())) {
                return param.getValue();
            }
        }
        return defaultValue;
    }

    /**
     * Malformed escapes such as a lone % make URLDecoder throw IllegalArgumentException, which
     * propagates to parse's caller.
     */
    public static String decodeUrl(String url) {
        String validUrl;
        try {
            validUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("cannot find encoding: " + e.getMessage());
        }
        return validUrl;
    }
}
