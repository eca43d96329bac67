package app.share;

import android.app.Activity;

/**
 * Closes a screen of the share flow once its snackbar is gone (camera2.DispatchingCallback kind 1):
 * the screen reports whether the share went out (RESULT_OK) or not (RESULT_CANCELED) to the screen
 * that started it.
 */
public final class ShareScreens {

    private ShareScreens() {
    }

    public static void finish(Activity activity, boolean shared) {
        activity.setResult(shared ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
    }
}
