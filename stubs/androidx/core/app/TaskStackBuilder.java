// Stand-in for androidx.core.app.TaskStackBuilder: a list of Intents started together as a back stack.
package androidx.core.app;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {
    private final ArrayList<Intent> intents = new ArrayList<>();
    private final Context context;

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(context);
    }

    public TaskStackBuilder addNextIntent(Intent intent) {
        intents.add(intent);
        return this;
    }

    /**
     * Only the intent itself is added. The library first adds the chain of parent activities named
     * in the manifest for the intent's component.
     */
    public TaskStackBuilder addNextIntentWithParentStack(Intent intent) {
        return addNextIntent(intent);
    }

    /**
     * Does nothing here. The library adds the manifest parent chain of the named activity.
     */
    public TaskStackBuilder addParentStack(ComponentName sourceActivityName) {
        return this;
    }

    public int getIntentCount() {
        return intents.size();
    }

    public Intent editIntentAt(int index) {
        return intents.get(index);
    }

    public Intent[] getIntents() {
        Intent[] out = new Intent[intents.size()];
        if (out.length == 0) {
            return out;
        }
        out[0] = new Intent(intents.get(0)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        for (int i = 1; i < out.length; i++) {
            out[i] = new Intent(intents.get(i));
        }
        return out;
    }

    @Override
    public Iterator<Intent> iterator() {
        return intents.iterator();
    }

    public void startActivities() {
        startActivities(null);
    }

    public void startActivities(Bundle options) {
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        context.startActivities(getIntents(), options);
    }

    public PendingIntent getPendingIntent(int requestCode, int flags) {
        return getPendingIntent(requestCode, flags, null);
    }

    public PendingIntent getPendingIntent(int requestCode, int flags, Bundle options) {
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        return PendingIntent.getActivities(context, requestCode, getIntents(), flags, options);
    }
}
