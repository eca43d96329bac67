package app.camera;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * The threads a camera works on: the executor that runs its calls and the handler it schedules on.
 */
public abstract class CameraThreadConfigBase {

    public abstract Executor getCameraExecutor();

    public abstract Handler getSchedulerHandler();
}
