// Stand-in for CameraX's SynchronizedCaptureSessionBaseImpl (the opener and state holder of a
// camera2 capture session): the executors and handler it was built with and the state callback set
// before a session opens. Only the members the project's code uses are here; this build has no
// camera, so no session ever opens or finishes here.
package app.callbacks3;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class SessionConfigHolder {
    public final Object deviceStateCallback;
    public final Executor executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Handler handler;
    /** The callback the session's state changes go to; set before the open call. */
    public Object stateCallback;

    public SessionConfigHolder(Object deviceStateCallback, Executor executor,
                               ScheduledExecutorService scheduledExecutor, Handler handler) {
        this.deviceStateCallback = deviceStateCallback;
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
        this.handler = handler;
    }

    /** The session has finished; without a camera there is nothing left to release. */
    public void onFinished(SessionConfigHolder session) {
    }
}
