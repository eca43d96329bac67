package app.callbacks3;

import android.hardware.camera2.TotalCaptureResult;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The wait after AfTimeoutTask turned the torch on: the first capture result whose 3A states have
 * settled (with the flash), or null once AF_TIMEOUT_NANOS have passed since the first result.
 */
public final class AfTimeoutStep implements AsyncFunction<Object, TotalCaptureResult> {
    public final CaptureStateHelper.AfTimeoutTask task;

    public AfTimeoutStep(CaptureStateHelper.AfTimeoutTask task) {
        this.task = task;
    }

    @Override
    public final ListenableFuture<TotalCaptureResult> apply(Object input) {
        CaptureStateHelper.TimeoutCaptureListener listener = new CaptureStateHelper.TimeoutCaptureListener(
                CaptureStateHelper.AfTimeoutTask.AF_TIMEOUT_NANOS, result -> CaptureStateHelper.isConverged(result, true));
        task.camera.addCaptureResultListener(listener);
        return listener.future2;
    }
}
