// Stand-in for CameraX's SynchronizedCaptureSessionImpl (the session opener used when quirks or a
// session processor need the synchronized path): also keeps the usage and camera quirk sets. Only
// the members the project's code uses are here; this build has no camera.
package app.callbacks3;

import android.os.Handler;

import cameraimpl.Quirks;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class SessionConfigurer extends SessionConfigHolder {
    public final Quirks usageConfig;
    public final Quirks cameraConfig;

    public SessionConfigurer(Handler handler, CaptureSessionRegistry deviceStateCallback, Quirks usageConfig, Quirks cameraConfig,
                             Executor executor, ScheduledExecutorService scheduledExecutor) {
        super(deviceStateCallback, executor, scheduledExecutor, handler);
        this.usageConfig = usageConfig;
        this.cameraConfig = cameraConfig;
    }

    /** A session was configured; without a camera there is no waiting open to release. */
    public static void dispatchSessionConfigured(SessionConfigurer configurer, SessionConfigHolder session) {
    }
}
