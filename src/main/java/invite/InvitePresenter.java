package invite;

import app.analytics.AnalyticsTracker;
import deeplink.DeepLinkParser;
import sharing.ShareHelper;
import users.UserManager;

/**
 * Built by app.factories.ServiceFactory2 (case 13) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class InvitePresenter {
    public final DeepLinkParser deepLinkParser;
    public final ShareHelper shareHelper;
    public final UserManager userManager;
    public final AnalyticsTracker analyticsTracker;

    public InvitePresenter(DeepLinkParser deepLinkParser, ShareHelper shareHelper, UserManager userManager, AnalyticsTracker analyticsTracker) {
        this.deepLinkParser = deepLinkParser;
        this.shareHelper = shareHelper;
        this.userManager = userManager;
        this.analyticsTracker = analyticsTracker;
    }
}
