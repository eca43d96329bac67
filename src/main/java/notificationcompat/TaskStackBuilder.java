package notificationcompat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * The intents a notification opens, with the back stack of the last one's parents.
 */
public final class TaskStackBuilder {
    private final android.app.TaskStackBuilder stack;

    public TaskStackBuilder(Context context) {
        this.stack = android.app.TaskStackBuilder.create(context);
    }

    public TaskStackBuilder addNextIntent(Intent intent) {
        stack.addNextIntent(intent);
        return this;
    }

    public PendingIntent getPendingIntent(int requestCode, int flags) {
        return stack.getPendingIntent(requestCode, flags);
    }
}
