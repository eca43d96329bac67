package review;

import android.os.Handler;
import android.os.Looper;

/**
 * Launches the in-app review flow; its handler is the thread the flow's result comes back on.
 */
public final class ReviewFlowLauncher {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
