package navigation;

import android.app.Activity;
import android.content.Context;

/**
 * Rebuilds the back stack of an activity's declared parents and starts it.
 */
public class TaskStackBuilder {
    private final android.app.TaskStackBuilder stack;

    public TaskStackBuilder(Context context) {
        this.stack = android.app.TaskStackBuilder.create(context);
    }

    public TaskStackBuilder addParentStack(Activity activity) {
        stack.addParentStack(activity);
        return this;
    }

    public void startActivities() {
        stack.startActivities();
    }
}
