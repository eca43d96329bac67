// Stand-in for the parts of CameraX's Camera2CameraControlImpl that submit requests: whether the
// camera is active, its request template, and the callback that takes capture requests. This build
// has no camera, so it is never active and submitted requests go nowhere.
package app.callbacks3;

import java.util.List;

public class CameraInternals {
    public interface ControlCallback {
        void submitCaptureRequests(List<?> captureConfigs);
    }

    public boolean isActive;
    /** The capture request template; 1 is camera2's TEMPLATE_PREVIEW. */
    public int templateType = 1;
    public ControlCallback controlCallback = captureConfigs -> {
    };
}
