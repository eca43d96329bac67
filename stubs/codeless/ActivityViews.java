// Stand-in for the Facebook SDK's codeless-events view helper (a renamed package of the shipped
// build): the root view of an activity's window.
package codeless;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class ActivityViews {
    /** The helper's option bits; the stand-in has none set. */
    public static final int FLAGS = 0;

    private ActivityViews() {
    }

    /** The root of the activity's window, or null without an activity or a window. */
    public static View getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }
}
