package app.callbacks3;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import app.camera.impl.CameraInfoHolder;

/**
 * The step ProcessCameraProvider's initialisation chains after its start (ActionDispatcher2's
 * initializeCameraX, kind 1): whatever came before, it waits for CameraX's own initialisation.
 */
public final class WrappedSurface implements AsyncFunction<Object, Void> {
    public final CameraInfoHolder cameraX;
    public final int kind;

    public WrappedSurface(CameraInfoHolder cameraX, int kind) {
        this.cameraX = cameraX;
        this.kind = kind;
    }

    @Override
    public ListenableFuture<Void> apply(Object input) {
        return cameraX.getInitializeFuture();
    }
}
