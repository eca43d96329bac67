// Stand-in for CameraX's HandlerScheduledExecutorService: a scheduled executor over the camera
// handler. Here it runs its work on one scheduler thread of its own; the handler is kept for
// callers that want it.
package executor;

import android.os.Handler;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class HandlerScheduledExecutor extends ScheduledThreadPoolExecutor {
    public final Handler handler;

    public HandlerScheduledExecutor(Handler handler) {
        super(1);
        this.handler = handler;
    }
}
