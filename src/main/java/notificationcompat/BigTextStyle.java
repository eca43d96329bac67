/*
 * Keeps the expanded text and turns it into a platform BigTextStyle when
 * NotificationCompatBuilder.build() calls toStyle().
 */
package notificationcompat;

import android.app.Notification;

/**
 * A notification that expands to show its whole text.
 */
public final class BigTextStyle implements NotificationStyle {
    public CharSequence bigText;

    public BigTextStyle bigText(CharSequence text) {
        this.bigText = text;
        return this;
    }

    @Override
    public Notification.Style toStyle() {
        Notification.BigTextStyle style = new Notification.BigTextStyle();
        // With null text the style is returned without any text set.
        if (bigText != null) {
            style.bigText(bigText);
        }
        return style;
    }
}
