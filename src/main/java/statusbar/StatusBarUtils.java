package statusbar;

import android.app.Activity;

/**
 * Status bar helpers (CreatePostFragment darkens the bar under its loading overlay and turns it
 * white again).
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Sets the activity's status bar to the color resource colorRes. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(activity.getColor(colorRes));
    }
}
