// Stand-in for CameraX's SynchronizedCaptureSessionBaseImpl (the opener and state holder of a
// camera2 capture session): the executors and handler it was built with and the state callback set
// before a session opens; it is the SessionFactory that CaptureSessionOpener holds. Only the
// members the project's code uses are here; this build has no camera, so no session ever opens or
// finishes here.
package app.callbacks3;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.futureutils.ResultFuture;
import sessionconfig.OutputHolder;

public class SessionConfigHolder implements CaptureSessionOpener.SessionFactory {
    public final CaptureSessionRegistry deviceStateCallback;
    public final Executor executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Handler handler;
    /** The callback the session's state changes go to; set before the open call. */
    public Object stateCallback;

    public SessionConfigHolder(CaptureSessionRegistry deviceStateCallback, Executor executor,
                               ScheduledExecutorService scheduledExecutor, Handler handler) {
        this.deviceStateCallback = deviceStateCallback;
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
        this.handler = handler;
    }

    /** The session has finished; without a camera there is nothing left to release. */
    public void onFinished(SessionConfigHolder session) {
    }

    @Override
    public ListenableFuture<Void> openSession(CameraDevice cameraDevice, OutputHolder outputHolder,
                                              List<DeferrableSurface> list) {
        return new ResultFuture.Failed<>(new IllegalStateException("No camera to open a session on"));
    }

    @Override
    public ListenableFuture reconfigure(ArrayList arrayList) {
        return new ResultFuture.Failed<>(new IllegalStateException("No camera session to reconfigure"));
    }

    /** Stops an open in progress; none ever is without a camera, so nothing is stopped. */
    @Override
    public boolean stop() {
        return false;
    }
}
