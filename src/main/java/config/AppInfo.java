package config;

/**
 * Facts about the installed app, which app.injection.ActivityComponentImpl (appInfo) binds and the
 * questionnaire URL builder (cyvonia.ActionDispatcher) reads.
 */
public class AppInfo {

    public String getPlatform() {
        return "android";
    }

    /** The application id, the manifest's package. */
    public String getApplicationId() {
        return "co.sylavik.app";
    }

    /** The scheme of the app's own deep links: its application id (app.content4.DispatchTask 27). */
    public String getDeepLinkScheme() {
        return getApplicationId();
    }

    public String getAppVersion() {
        return "4.0";
    }
}
