/*
 * Builds share links from ShareData. prepareShareUrl works out UTM values on a background thread
 * from the share config and onboarding state, and generateUrlToShare or buildShareLink then pick a
 * base link for the share type. buildUri appends the UTM fields and the user id as invitedby. URL
 * and PICTURE shares can then be wrapped by buildWebViewUrl or buildPictureUrl into a link under
 * the base URL, whose url parameter carries the resolved link. URI syntax errors are logged and
 * rethrown as IllegalArgumentException, so callers only ever see unchecked failures.
 */
package deeplink;

import config.AppInfo;
import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareConfigs;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.config.share.model.ShareDataType;
import co.sylavik.shared.config.share.model.UtmParams;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.mvp.deeplink.share.ShareTrackerLinkGenerator;
import co.sylavik.shared.mvp.deeplink.share.ShareLinkHelper;

import app.share2.ImageMetaData;
import app.share2.ShareButtonConfig;

import app.language.OnboardingState;
import app.profile.ProfilePictureStore;

import text.TextFormatter;

import app.storage.BooleanPreference;
import app.storage.UserStorage;

import deeplinks.DeepLinkHandlerManager;

import app.task.Task;

import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.Optional;

public final class ShareUrlGenerator {

    /**
     * Root of the links this class builds: generateUrlToShare returns it for five share types,
     * resolveBaseLink adds the main path to it, and the picture and webview links add their own
     * path segment to it.
     */
    public final String baseUrl = "https://share.example/";
    /** Facts about the installed app (its deep-link scheme; app.content4.DispatchTask 27). */
    public final AppInfo appConfig = new AppInfo();
    public final TextFormatter textFormatter;
    public final UserStorage userStorage;
    public final UserRemoteApi inviterSource;
    public final DeepLinkHandlerManager shareProvider;
    public final OnboardingState onboardingState;
    public final ShareTrackerLinkGenerator shareLinkBuilder;
    public final ShareLinkHelper shareLinkHelper;
    public final ProfilePictureStore profilePictureStore;
    /**
     * Whether shares carry the user's profile picture (app.background2.DispatchCallable 21 fetches
     * it only while on); kept in the user storage under "shareSettings", a key named after this
     * field, on unless turned off.
     */
    public final BooleanPreference shareSettings;

    public ShareUrlGenerator(UserRemoteApi inviterSource,
                             UserStorage userStorage,
                             DeepLinkHandlerManager shareProvider,
                             ShareLinkHelper shareLinkHelper,
                             ShareTrackerLinkGenerator shareLinkBuilder,
                             OnboardingState onboardingState,
                             TextFormatter textFormatter,
                             ProfilePictureStore profilePictureStore) {
        this.inviterSource = inviterSource;
        this.shareProvider = shareProvider;
        this.shareLinkBuilder = shareLinkBuilder;
        this.shareLinkHelper = shareLinkHelper;
        this.onboardingState = onboardingState;
        this.textFormatter = textFormatter;
        this.userStorage = userStorage;
        this.profilePictureStore = profilePictureStore;
        this.shareSettings = userStorage.store.getBooleanPreference("shareSettings", true);
    }

    /**
     * Resolves the link in three steps: buildUtmParams in the background, then generateUrlToShare
     * on its result, then customParams are added on top. The task's value is null for share types
     * that generateUrlToShare has no link for. customParams must not be null, and an empty map
     * returns the generated link unchanged. For example, a CIRCLE share with customParams {ref: x}
     * yields the base URL with UTM and invitedby, and ref=x is then added through DeepLinkParams.
     */
    public final Task<String> prepareShareUrl(ShareData shareData, Map<String, String> customParams) {
        ShareConfigs.Config config = shareData.getConfig();
        return Task.callInBackground(() -> buildUtmParams(config))
                .onSuccess(task -> generateUrlToShare(shareData, task.getResult()))
                .map(result -> {
                    // Null or empty means the share type is neither one of the five base-URL types
                    // nor URL, so the task yields null instead of a link.
                    if (result == null || !result.isPresent()) {
                        return null;
                    }
                    String url = result.get();
                    if (customParams.isEmpty()) {
                        return url;
                    }
                    DeepLinkParams params = DeepLinkParser.parse(url);
                    for (Map.Entry<String, String> entry : customParams.entrySet()) {
                        params.addParam(entry.getKey(), entry.getValue());
                    }
                    return params.build();
                });
    }

    /**
     * Picks the UTM values for a share. No config gives null, so buildUri adds no UTM parameters.
     * A referred config seen before mandatory onboarding is done keeps the config's other UTM
     * fields, or starts empty, but forces medium invitation_accepted and source referral. Any
     * other config returns its own UTM, which may be null.
     */
    private UtmParams buildUtmParams(ShareConfigs.Config config) {

        if (config != null) {
            if (config.getReferred() != null && !onboardingState.hasCompletedMandatoryOnboarding()) {
                UtmParams.Builder builder = config.getUtm() != null
                        ? config.getUtm().toBuilder()
                        : UtmParams.builder();

                return builder.utmMedium("invitation_accepted")
                        .utmSource("referral").build();
            }

            return config.getUtm();
        }

        return null;
    }

    /**
     * Gives a link for the five types served by the base URL itself, gives the resolveBaseLink
     * result for URL, and is empty for every other type, including PICTURE, SKILL_LEVEL and
     * SKILL_GOAL. Unlike buildShareLink, it does not wrap URL links in a webview link.
     */
    public final Optional<String> generateUrlToShare(ShareData shareData, UtmParams utm) {
        try {
            Optional<String> baseLink;
            switch (shareData.getType()) {
                case SKILL_TRACK:
                case LIVE_CHALLENGE:
                case DAILY_COACHING:
                case CIRCLE:
                case DAILY_PLEDGE:
                    // These types share the base URL whatever their own link field holds; only
                    // resolveBaseLink reads those fields.
                    baseLink = Optional.of(buildUri(baseUrl, inviterSource.getUserId(), utm).toString());
                    break;
                case URL:
                    baseLink = Optional.of(resolveBaseLink(shareData, utm));
                    break;
                default:
                    baseLink = Optional.empty();
            }
            return baseLink;
        } catch (URISyntaxException e) {
            Ln.e("DeepLinkUrlGenerator", e, "Cannot generateUrlToShare, got URI syntax error");
            throw new IllegalArgumentException("Cannot generate URL to share, cannot parse URI syntax", e);
        }
    }

    /**
     * Resolves the tracked link with resolveBaseLink. For URL and PICTURE shares it then wraps
     * that link as the url parameter of a webview or picture link; every other type gets the
     * resolved link as is.
     */
    public final String buildShareLink(ShareData shareData, UtmParams utm) {
        try {
            String baseLink = resolveBaseLink(shareData, utm);
            if (shareData.getType() == ShareDataType.URL) {
                baseLink = buildWebViewUrl(baseLink, shareData.getUrlShareData().getWebViewShareButtonsParameters());
            } else if (shareData.getType() == ShareDataType.PICTURE) {
                baseLink = buildPictureUrl(baseLink, shareData.getPictureShareData().getWebViewShareButtonsParameters(),
                        shareData.getPictureShareData().getExtraParameters());
            }

            return baseLink;
        } catch (URISyntaxException e) {
            Ln.e("DeepLinkUrlGenerator", e, "Cannot generateUrlToShare, got URI syntax error");
            throw new IllegalArgumentException("Cannot generate URL to share, cannot parse URI syntax", e);
        }
    }

    /**
     * Chooses the raw link for the share type, then returns it with UTM and invitedby appended by
     * buildUri. SKILL_TRACK and DAILY_PLEDGE use the main path under the base URL. The other
     * handled types read the link from their own payload, which must be non-null for that type.
     * Any type not listed throws IllegalArgumentException.
     */
    public final String resolveBaseLink(ShareData shareData, UtmParams utm) throws URISyntaxException {
        String baseLink;
        switch (shareData.getType()) {
            case SKILL_TRACK:
            case DAILY_PLEDGE:
                baseLink = baseUrl + "main";
                break;
            case LIVE_CHALLENGE:
                baseLink = shareData.getSolneZo().getLink();
                break;
            case DAILY_COACHING:
                baseLink = shareData.getDailyCoaching().getLink();
                break;
            case CIRCLE:
                baseLink = shareData.getCircle().getLink();
                break;
            case URL:
                baseLink = shareData.getUrlShareData().getLink();
                break;
            case SKILL_LEVEL:
                baseLink = shareData.getSkillLevelData().getLink();
                break;
            case SKILL_GOAL:
                baseLink = shareData.getSkillGoalData().getLink();
                break;
            case PICTURE:
                baseLink = shareData.getPictureShareData().getLink();
                break;
            default:
                throw new IllegalArgumentException("Unhandled share data type: " + shareData.getType());
        }

        if (b2_2.v0(baseLink)) {
            throw new IllegalArgumentException("Cannot generate URL to share, got empty link");
        }
        // Every resolved link gets the same user id and UTM, so URL links wrapped later still
        // carry them inside their url value.
        return buildUri(baseLink, inviterSource.getUserId(), utm).toString();
    }

    /**
     * Builds the picture link: the base URL with a picture path, the resolved link without its
     * query as url, then the button fields and image fields that are non-null. configKey is added
     * without a null check, unlike the other image fields.
     */
    public final String buildPictureUrl(String baseLink, ShareButtonConfig config, ImageMetaData params)
            throws URISyntaxException {
        DeepLinkParams deeplinkParams = DeepLinkParser.parse(baseUrl);
        // From here on, baseUrl names this local copy of baseLink, not the field; the field was
        // already parsed on the line above.
        String baseUrl = baseLink;
        // Everything from the first question mark on is dropped, which loses the UTM and invitedby
        // values that resolveBaseLink added: a link img?utm_source=referral is passed as img. A
        // link with no question mark stays whole.
        int index = baseLink.indexOf("?");
        if (index != -1) {
            baseUrl = baseUrl.substring(0, index);
        }

        deeplinkParams.appendPath("picture");
        deeplinkParams.addParam("url", baseUrl);
        if (config.isShare != null) {
            deeplinkParams.addParam("isShare", config.isShare);
        }
        if (config.shareButtonTitle != null) {
            deeplinkParams.addParam("shareButtonTitle", config.shareButtonTitle);
        }
        if (config.shareButtonType != null) {
            deeplinkParams.addParam("shareButtonType", config.shareButtonType);
        }
        if (params.getTitle() != null) {
            deeplinkParams.addParam("title", params.getTitle());
        }
        if (params.getDescription() != null) {
            deeplinkParams.addParam("description", params.getDescription());
        }
        deeplinkParams.addParam("configKey", params.getConfigKey());
        if (params.getBackgroundColor() != null) {
            deeplinkParams.addParam("backgroundColor", params.getBackgroundColor());
        }
        if (params.getTitleColor() != null) {
            deeplinkParams.addParam("titleColor", params.getTitleColor());
        }
        if (params.getDescriptionColor() != null) {
            deeplinkParams.addParam("descriptionColor", params.getDescriptionColor());
        }
        // Parsing the built string as a URI throws URISyntaxException for a malformed result,
        // which the callers turn into IllegalArgumentException.
        return new URI(deeplinkParams.build()).toString();
    }

    /**
     * Builds the webview link: the base URL with a webview path, the full resolved link (query
     * included) as url, and any non-null button fields. Unlike the picture link, it can also carry
     * shareButtonUrl.
     */
    public final String buildWebViewUrl(String baseLink, ShareButtonConfig buttonsParams)
            throws URISyntaxException {
        DeepLinkParams params = DeepLinkParser.parse(baseUrl);
        params.appendPath("webview");
        params.addParam("url", baseLink);
        if (buttonsParams.isShare != null) {
            params.addParam("isShare", buttonsParams.isShare);
        }
        if (buttonsParams.shareButtonTitle != null) {
            params.addParam("shareButtonTitle", buttonsParams.shareButtonTitle);
        }
        if (buttonsParams.shareButtonType != null) {
            params.addParam("shareButtonType", buttonsParams.shareButtonType);
        }
        if (buttonsParams.shareButtonUrl != null) {
            params.addParam("shareButtonUrl", buttonsParams.shareButtonUrl);
        }
        return new URI(params.build()).toString();
    }

    /**
     * Adds the parameters in a fixed order: content, medium, source, term, campaign, then
     * invitedby. A null utm adds no UTM parameters.
     */
    public static URI buildUri(String baseLink, Optional<String> invitedBy, UtmParams utm) throws URISyntaxException {
        DeepLinkParams params = DeepLinkParser.parse(baseLink);
        if (utm != null) {
            appendParamIfPresent(params, "utm_content", utm.utmContent());
            appendParamIfPresent(params, "utm_medium", utm.utmMedium());
            appendParamIfPresent(params, "utm_source", utm.utmSource());
            appendParamIfPresent(params, "utm_term", utm.utmTerm());
            appendParamIfPresent(params, "utm_campaign", utm.utmCampaign());
        }
        // invitedBy must be a non-null Optional; an empty one adds no invitedby parameter.
        if (invitedBy.isPresent()) {
            appendParamIfPresent(params, "invitedby", invitedBy.get());
        }
        return new URI(params.build());
    }

    /**
     * Every parameter that buildUri adds goes through this one filter: a pair is added only when
     * b2_2.t0 accepts its value, so the UTM fields and the user id are checked alike.
     */
    public static void appendParamIfPresent(DeepLinkParams link, String key, String value) {
        if (b2_2.t0(value)) {
            link.addParam(key, value);
        }
    }

}
