// Stand-in for CameraX's ZoomControl: the executor its zoom updates run on. Only the members the
// project's code uses are here; this build has no camera.
package app.callbacks3;

import java.util.concurrent.Executor;

public class ZoomController {
    public final Executor executor;

    public ZoomController(Executor executor) {
        this.executor = executor;
    }
}
