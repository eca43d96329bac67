package notification;

import android.app.Notification;

/**
 * A notification that expands to show a longer text.
 */
public final class NotificationStyle {
    public CharSequence bigText;

    public NotificationStyle bigText(CharSequence text) {
        this.bigText = text;
        return this;
    }

    public Notification.Style toStyle() {
        return new Notification.BigTextStyle().bigText(bigText);
    }
}
