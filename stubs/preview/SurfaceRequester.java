// Stand-in for CameraX's surface request as camera.impl.ActionDispatcher's surface step uses it:
// the provider a surface is handed to, which reports what became of it. No camera draws into the
// surface here, so the provider reports at once that it was not used.
package preview;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class SurfaceRequester {
    public final Provider provider = new Provider();

    /** Takes the surface for the camera's output and reports the outcome to the listener. */
    public static final class Provider {
        public static final int RESULT_SURFACE_NOT_USED = 0;

        public void provideSurface(Surface surface, Executor executor, Consumer<Integer> listener) {
            executor.execute(() -> listener.accept(RESULT_SURFACE_NOT_USED));
        }
    }
}
