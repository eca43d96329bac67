package app.dailycheck2;

import co.sylavik.shared.config.share.model.UtmParams;

import deeplinks.DeepLinkHandlerManager;

import java.util.Optional;

/**
 * A share's dynamic-link parameters as the share link generator has them: the in-app share link,
 * the link a desktop browser falls back to, the tracker link for devices without the app, the UTM
 * parameters, and the social preview's picture, title and description.
 */
public final class FirebaseDynamicLinkParams extends DeepLinkHandlerManager.DeepLinkParams {
    public final String shareLink;
    public final Optional<String> desktopFallbackLink;
    public final Optional<String> trackerLink;
    public final UtmParams utmParams;
    public final String socialImage;
    public final String socialTitle;
    public final String socialDescription;

    public FirebaseDynamicLinkParams(String shareLink, Optional<String> desktopFallbackLink, Optional<String> trackerLink,
            UtmParams utmParams, String socialImage, String socialTitle, String socialDescription) {
        this.shareLink = shareLink;
        this.desktopFallbackLink = desktopFallbackLink;
        this.trackerLink = trackerLink;
        this.utmParams = utmParams;
        this.socialImage = socialImage;
        this.socialTitle = socialTitle;
        this.socialDescription = socialDescription;
    }

    @Override
    public String campaign() {
        return shareLink;
    }

    @Override
    public Optional<String> trackerLink() {
        return trackerLink;
    }

    @Override
    public Optional<String> desktopFallbackLink() {
        return desktopFallbackLink;
    }

    @Override
    public UtmParams utmParams() {
        return utmParams;
    }

    @Override
    public String link() {
        return socialImage;
    }

    @Override
    public String packageName() {
        return socialTitle;
    }

    @Override
    public String title() {
        return socialDescription;
    }
}
