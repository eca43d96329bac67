package ui;

import android.app.Activity;
import android.app.Dialog;

/**
 * A Runnable that a view posts; kind picks what it does. Kind 18 (CallbackDispatcher, the
 * complete-habit onboarding tap) closes the dialog shown over the activity, unless the activity is
 * already finishing.
 */
public final class DismissTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DismissTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 18: {
                Activity activity = (Activity) this.first;
                Dialog dialog = (Dialog) this.second;
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
