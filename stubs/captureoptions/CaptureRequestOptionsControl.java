// Stand-in for CameraX's Camera2CameraControl (capture request options control): the executor its
// option updates run on. Only the members the project's code uses are here; this build has no camera.
package captureoptions;

import java.util.concurrent.Executor;

public class CaptureRequestOptionsControl {
    public final Executor executor;

    public CaptureRequestOptionsControl(Executor executor) {
        this.executor = executor;
    }
}
