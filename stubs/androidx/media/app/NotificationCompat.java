// Stand-in for the androidx media library's androidx.media.app.NotificationCompat: its MediaStyle
// applies the platform's Notification.MediaStyle with the session token and compact actions.
package androidx.media.app;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

public class NotificationCompat {
    public static class MediaStyle extends androidx.core.app.NotificationCompat.Style {
        private MediaSessionCompat.Token token;
        private int[] compactActions;

        public MediaStyle setMediaSession(MediaSessionCompat.Token token) {
            this.token = token;
            return this;
        }

        public MediaStyle setShowActionsInCompactView(int... actions) {
            compactActions = actions;
            return this;
        }

        /**
         * The library's apply takes a builder accessor, not a Notification.Builder, yet sets the
         * same platform style.
         */
        @Override
        protected void apply(Notification.Builder builder) {
            Notification.MediaStyle style = new Notification.MediaStyle();
            if (token != null) {
                style.setMediaSession(token.getToken());
            }
            if (compactActions != null) {
                style.setShowActionsInCompactView(compactActions);
            }
            builder.setStyle(style);
        }
    }
}
