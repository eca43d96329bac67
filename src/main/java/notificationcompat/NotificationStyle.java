package notificationcompat;

import android.app.Notification;

/**
 * How a built notification lays out its content (expanded text, media controls...).
 */
public interface NotificationStyle {
    Notification.Style toStyle();
}
