package notificationpermission;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks for the notification permission (POST_NOTIFICATIONS, needed from Android 13 on) when the
 * app may not post its reminders yet.
 */
public class NotificationPermissionHelper {
    public static final String PERMISSION = "android.permission.POST_NOTIFICATIONS";
    public static final int REQUEST_CODE = 1033;

    public final NotificationManager notificationManager;

    public NotificationPermissionHelper(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    /** Whether the app's notifications are shown. */
    public boolean isGranted(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && activity.checkSelfPermission(PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return notificationManager == null || notificationManager.areNotificationsEnabled();
    }

    /** On Android 13 and later, asks for the permission when it isn't granted. */
    public void requestIfNeeded(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && activity.checkSelfPermission(PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[] {PERMISSION}, REQUEST_CODE);
        }
    }
}
