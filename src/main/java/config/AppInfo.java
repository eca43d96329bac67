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

    public String getAppVersion() {
        return "4.0";
    }
}
