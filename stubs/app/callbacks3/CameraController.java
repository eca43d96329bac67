// Stand-in for CameraX's Camera2CameraControlImpl: the executor its control updates run on, its ZSL
// control and the submission of capture requests. Only
// the members the project's code uses are here; this build has no camera.
package app.callbacks3;

import java.util.concurrent.Executor;

public class CameraController {
    public final Executor executor;
    /** The zero-shutter-lag control of this camera. */
    public final ZslControl zslControl = new ZslControl();
    /** Where the capture requests go (the camera's session); none is attached in this build. */
    public CaptureRequestListener requestListener;

    public CameraController(Executor executor) {
        this.executor = executor;
    }

    /** Hands the capture requests, in order, to the camera on the control's executor. */
    public void submitCaptureRequests(java.util.List<?> captureConfigs) {
        executor.execute(() -> {
            if (requestListener != null) {
                requestListener.onCaptureRequests(captureConfigs);
            }
        });
    }

    /** The camera side that takes capture requests. */
    public interface CaptureRequestListener {
        void onCaptureRequests(java.util.List<?> captureConfigs);
    }
}
