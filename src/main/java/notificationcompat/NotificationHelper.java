/*
 * Looks up the system NotificationManager once in the constructor and posts through it.
 * NotificationChecker asks a given manager whether notifications are enabled.
 */
package notificationcompat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts notifications to the system notification manager.
 */
public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(int id, Notification notification) {
        // Posts without a tag, so it replaces only an untagged notification with the same id.
        notificationManager.notify(id, notification);
    }

    /**
     * Whether the user lets the app post notifications.
     */
    public static final class NotificationChecker {
        /**
         * Private constructor: the checker is used only through its static method.
         */
        private NotificationChecker() {
        }

        public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
            return notificationManager.areNotificationsEnabled();
        }
    }
}
