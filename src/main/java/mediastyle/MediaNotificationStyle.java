package mediastyle;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

import notificationcompat.NotificationStyle;

/**
 * A media notification's layout: the controls of the given media session, with the actions at
 * compactActions (indexes into the notification's actions) shown when collapsed.
 */
public final class MediaNotificationStyle implements NotificationStyle {
    public MediaSessionCompat.Token sessionToken;
    public int[] compactActions;

    @Override
    public Notification.Style toStyle() {
        Notification.MediaStyle style = new Notification.MediaStyle();
        if (sessionToken != null) {
            style.setMediaSession(sessionToken.getToken());
        }
        if (compactActions != null) {
            style.setShowActionsInCompactView(compactActions);
        }
        return style;
    }
}
