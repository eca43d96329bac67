package window;

import android.app.Activity;
import android.view.WindowManager;

/** Window flags of an activity that screens set and clear as they come and go. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** Lets the screen turn off again while the activity shows. */
    public static void clearKeepScreenOn(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
