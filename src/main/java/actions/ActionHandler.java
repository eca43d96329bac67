package actions;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler the goal screens queue their delayed actions on. reset drops the actions
 * still queued, as GoalFragment does when a goal is shown afresh.
 */
public final class ActionHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void reset() {
        handler.removeCallbacksAndMessages(null);
    }
}
