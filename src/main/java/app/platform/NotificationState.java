package app.platform;

import android.content.Context;

import app.perf.PerfPrefsStore;
import notificationcompat.NotificationHelper;

/**
 * Whether the device lets the app post notifications, as last read by refresh(). It stays false
 * until a refresh finds the application context.
 */
public final class NotificationState {
    public static volatile boolean enabled = false;

    private NotificationState() {
    }

    public static void refresh() {
        Context context = PerfPrefsStore.getAppContext();
        if (context != null) {
            enabled = NotificationHelper.NotificationChecker.areNotificationsEnabled(
                    new NotificationHelper(context).notificationManager);
        }
    }
}
