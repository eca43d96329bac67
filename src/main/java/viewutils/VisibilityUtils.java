package viewutils;

import android.view.View;

/**
 * Shows or hides a view by a condition.
 */
public final class VisibilityUtils {

    private VisibilityUtils() {
    }

    /** Visible when visible is true, otherwise gone, so it takes no room. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** True when the view is visible (its own visibility, not its parents'). */
    public static boolean isShown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
