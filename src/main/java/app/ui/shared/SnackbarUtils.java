/*
 * Shows Material snackbars with LENGTH_LONG duration, either on an activity's content view or on a
 * given view. Activity messages go through create, which returns null for a null or finishing
 * activity, so show then does nothing. View messages are skipped only when the view is null. The
 * other show names forward to these two overloads.
 */
package app.ui.shared;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Short messages at the bottom of a screen or a view. */
public final class SnackbarUtils {

    /**
     * Delay in milliseconds before showActionSnackBarWithDelay shows its message.
     */
    private static final long ACTION_SNACKBAR_DELAY_MS = 300L;

    private SnackbarUtils() {
    }

    private static View contentView(Activity activity) {
        // The android.R.id.content frame holds the activity's content view, so the snackbar is
        // anchored there.
        return activity.findViewById(android.R.id.content);
    }

    /** A short snackbar on the activity's content; null when the activity is gone. */
    public static Snackbar create(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return Snackbar.make(contentView(activity), message, Snackbar.LENGTH_LONG);
    }

    public static void show(Activity activity, String message) {
        Snackbar snackbar = create(activity, message);
        if (snackbar != null) {
            snackbar.show();
        }
    }

    public static void show(View view, String message) {
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void showInActivity(Activity activity, String message) {
        show(activity, message);
    }

    public static void showOnActivity(Activity activity, String message) {
        show(activity, message);
    }

    public static void showMessage(Activity activity, String message) {
        show(activity, message);
    }

    public static void showSnackbar(Activity activity, String message) {
        show(activity, message);
    }

    public static void showInView(View view, String message) {
        show(view, message);
    }

    public static void showOnView(View view, String message) {
        show(view, message);
    }

    /** Shows the message on the view a moment later, once the screen has settled. */
    public static void showActionSnackBarWithDelay(final View view, final String message) {
        // The message is posted to the main looper, so a caller on another thread still reaches
        // the UI thread. The null check on view runs when the message is shown, not when it is
        // posted.
        new Handler(Looper.getMainLooper()).postDelayed(() -> show(view, message), ACTION_SNACKBAR_DELAY_MS);
    }
}
