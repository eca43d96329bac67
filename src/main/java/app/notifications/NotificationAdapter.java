package app.notifications;

/**
 * The notification feed's item binding (SwitchingCallback's default id binds each text-and-photo
 * notification with this listener).
 */
public class NotificationAdapter {
    public Object listener;

    /** Told of a touch on a notification's row. */
    public interface Listener {
        void onNotificationClicked(TextAndPhotoItem item);
    }
}
