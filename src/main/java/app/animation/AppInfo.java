package app.animation;

import app.auth.UserAgentFactory;

/**
 * What CustomTabsHelper sends about the app with a custom tab: the user agent, from the app's
 * UserAgentFactory.
 */
public final class AppInfo {
    public final UserAgentFactory userAgentProvider;

    public AppInfo(UserAgentFactory userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }
}
