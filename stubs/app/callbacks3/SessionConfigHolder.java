// Stand-in for CameraX's SynchronizedCaptureSessionBaseImpl (the opener and state holder of a
// camera2 capture session): the executors and handler it was built with and the state callback set
// before a session opens, the lock, the surfaces held for an open and the open's completer
// (ComputeTask's open step sets them); it is the SessionFactory that CaptureSessionOpener holds. Only the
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

import app.flow.FlowBuilder;
import app.futureutils.ResultFuture;
import sessionconfig.OutputHolder;

public class SessionConfigHolder implements CaptureSessionOpener.SessionFactory {
    public final CaptureSessionRegistry deviceStateCallback;
    public final Executor executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Handler handler;
    /** The callback the session's state changes go to; set before the open call. */
    public Object stateCallback;
    /** Guards the held surfaces and the open completer. */
    public final Object lock = new Object();
    /** The surfaces taken into use for the session being opened. */
    public List<DeferrableSurface> surfaces = new ArrayList<>();
    /** Completes the open; set once per session. */
    public FlowBuilder.FlowInput openCompleter;

    public SessionConfigHolder(CaptureSessionRegistry deviceStateCallback, Executor executor,
                               ScheduledExecutorService scheduledExecutor, Handler handler) {
        this.deviceStateCallback = deviceStateCallback;
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
        this.handler = handler;
    }

    /** Lets go of the surfaces held for an earlier open. */
    public void reset() {
        synchronized (lock) {
            surfaces = new ArrayList<>();
        }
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
