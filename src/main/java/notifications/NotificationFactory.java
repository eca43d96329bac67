package notifications;

/**
 * A type that app.injection.ActivityComponentImpl (notificationFactory, notificationFactory2, notificationFactory3) binds; no line of the program calls a member of it yet.
 */
public class NotificationFactory {
}

