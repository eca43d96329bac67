// Stand-in for the CameraX instance a ProcessCameraProvider initialises (its camera repository and
// use-case config). The project's code only hands it on; this build has no camera.
package app.camera.impl;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class CameraInfoHolder {
    /** Done once CameraX is set up; with no camera here there is nothing to wait for. */
    public ListenableFuture<Void> getInitializeFuture() {
        return Futures.immediateFuture(null);
    }
}
