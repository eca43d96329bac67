package window;

import android.app.Activity;
import android.view.WindowManager;

/** Window flags of an activity that screens set and clear as they come and go. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** Keeps the screen on while the activity shows. */
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Lets the screen turn off again while the activity shows. */
    public static void clearKeepScreenOn(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
