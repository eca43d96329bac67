package app.dailycheck;

import applinks.AppLinkSource;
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
}

