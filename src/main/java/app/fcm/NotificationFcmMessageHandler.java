/*
 * Turns data messages whose TYPE is NOTIFICATION into a PushNotificationConfig and hands it to the
 * notification callback. It applies b2_2.t0 to the deeplink, the title and the text. It requires
 * the deeplink check plus at least one of the title or text checks to pass, and otherwise returns
 * false. Sound and large icon are optional and are passed through as read.
 */
package app.fcm;

import androidx.compose.ui.platform.b2_2;

import app.notifications2.NotificationCallback;
import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.data.PushNotificationConfig;

import java.util.Map;

/**
 * Handles remote push notification messages
 */
public final class NotificationFcmMessageHandler implements FcmMessageHandler {
    private final static String DEEPLINK_KEY = "DEEPLINK";
    private final static String TITLE_KEY = "TITLE";
    private final static String DESCRIPTION_KEY = "TEXT";
    private final static String SOUND_KEY = "SOUND";
    private final static String LARGE_ICON_KEY = "LARGE_ICON";

    public final NotificationCallback notificationPresenter;

    public NotificationFcmMessageHandler(NotificationCallback notificationPresenter) {
        this.notificationPresenter = notificationPresenter;
    }

    @Override
    public final boolean handle(String topic, Map<String, String> data) {
        String type = data.get("TYPE");
        //we examine the type so we're sure we should handle it
        if (!"NOTIFICATION".equals(type)) {
            return false;
        }

        String deeplink = data.get(DEEPLINK_KEY);
        String notificationTitle = data.get(TITLE_KEY);
        String notificationDescription = data.get(DESCRIPTION_KEY);
        boolean hasDeeplink = b2_2.t0(deeplink);
        boolean hasContent = b2_2.t0(notificationTitle) || b2_2.t0(notificationDescription);

        // Both conditions must hold, so a message whose deeplink passes but whose title and text
        // both fail is also rejected here.
        if (!(hasDeeplink && hasContent)) {
            Ln.e("NotificationFcmMessageHandler", "Cannot show notification without deeplink");

            return false;
        }

        String title = data.get(TITLE_KEY);
        String description = data.get(DESCRIPTION_KEY);
        String sound = data.get(SOUND_KEY);
        String imageUrl = data.get(LARGE_ICON_KEY);

        // Only title, description, image URL, deeplink and sound come from the message; the
        // remaining arguments are null and the final flag is false.
        PushNotificationConfig config = PushNotificationConfig.newInstance(null,
                title,
                description,
                null,
                null,
                null,
                imageUrl,
                deeplink,
                sound,
                null,
                null,
                false);

        notificationPresenter.onConfigCanceled(config);

        return true;
    }
}
