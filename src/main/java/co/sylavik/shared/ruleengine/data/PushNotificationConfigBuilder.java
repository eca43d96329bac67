package co.sylavik.shared.ruleengine.data;

/**
 * Collects a push notification's tag (its id), title, text and deep link, then builds the config.
 */
public final class PushNotificationConfigBuilder {
    public String tag;
    public String title;
    public String text;
    public String deeplink;

    public PushNotificationConfig build() {
        return PushNotificationConfig.newInstance(tag, title, text, null, null, null, null, deeplink,
                null, null, null, true);
    }
}
