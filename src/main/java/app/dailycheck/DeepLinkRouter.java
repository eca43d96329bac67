package app.dailycheck;

import applinks.AppLinkSource;
import app.model.Marker;
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;
import deeplinks.DeeplinkActionModel;
import review.ReviewFlowLauncher;

/**
 * A type that app.injection.ActivityComponentImpl (deepLinkRouterProvider) binds; it holds the
 * in-app review flow that the review prompt launches.
 */
public class DeepLinkRouter {
    public final ReviewFlowLauncher reviewManager = new ReviewFlowLauncher();
    public final AppLinkSource source;

    public DeepLinkRouter(AppLinkSource source) {
        this.source = source;
    }

    /**
     * The action an interstitial's deeplink choice stands for: it opens the choice's link under its
     * call to action, closing the screen as the choice says. The screen's config is taken as the
     * interstitial mapper hands it; the action needs only the choice's own values.
     */
    public Marker resolve(InterstitialScreenConfig.Deeplink deeplink, InterstitialScreenConfig config) {
        return new DeeplinkActionModel(deeplink.getCta(), deeplink.getDeeplink(), deeplink.getCloseScreenOnTap());
    }
}

