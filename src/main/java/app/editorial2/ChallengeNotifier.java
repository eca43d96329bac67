package app.editorial2;

import android.os.Handler;
import android.os.Looper;

/**
 * A type that app.remoteconfig.SwitchFunction uses; it keeps the selected editorial tab.
 */
public class ChallengeNotifier {
    /** The key of the selected editorial tab (app.callback.ConsumerAdapter 4 stores it). */
    public String selection;

    /** Runs the task on the main thread (app.alnotra.listeners.ConfigMapper 15). */
    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
