package notifications;

/**
 * A type that app.injection.ActivityComponentImpl (notificationFactory, notificationFactory2, notificationFactory3) binds; no line of the program calls a member of it yet; app.factories.MiscProviderFactory builds it over the app context.
 */
public class NotificationFactory {
    public final android.content.Context context;

    public NotificationFactory(android.content.Context context) {
        this.context = context;
    }
}

