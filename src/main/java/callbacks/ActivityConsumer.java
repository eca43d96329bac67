package callbacks;

import android.app.Activity;
import android.content.Intent;

import java.util.function.Consumer;

/**
 * A Consumer acting on an activity, chosen by kind. Kind 2 starts the given intent (e.g. the share
 * sheet) from the activity. No other kind is used yet.
 */
public final class ActivityConsumer implements Consumer {
    public final Activity activity;
    public final int kind;

    public ActivityConsumer(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 2:
                activity.startActivity((Intent) value);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
