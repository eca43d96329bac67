// Stand-in for CameraX's Camera2CameraControlImpl: the executor its control updates run on. Only
// the members the project's code uses are here; this build has no camera.
package app.callbacks3;

import java.util.concurrent.Executor;

public class CameraController {
    public final Executor executor;

    public CameraController(Executor executor) {
        this.executor = executor;
    }
}
