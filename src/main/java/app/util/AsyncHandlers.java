/*
 * Holds one process-wide Handler whose looper runs on a background thread named AsyncHandler,
 * started once when the class is first loaded.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;

public final class AsyncHandlers {
    public static final Handler asyncHandler;

    static {
        HandlerThread handlerThread = new HandlerThread("AsyncHandler");
        handlerThread.start();
        asyncHandler = new Handler(handlerThread.getLooper());
    }
}
