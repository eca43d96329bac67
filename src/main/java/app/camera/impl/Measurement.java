package app.camera.impl;

import java.util.concurrent.Future;

/**
 * Stand-in for CameraX's surface request, which this camera code names Measurement: a camera's
 * request for a surface to draw its preview into, whose listeners hear the preview's rotation.
 * The host has no camera, so no request is ever made.
 */
public final class Measurement {

    /** Told of each new transformation of the requested surface. */
    public interface Listener {
        void onResult(Result result);
    }

    /** The transformation the camera applies to the surface. */
    public interface Result {
        int getRotationDegrees();
    }

    /** The surface's pending provision; cancelled when the request is dropped. */
    public final Future<?> pendingFuture;

    public Measurement(Future<?> pendingFuture) {
        this.pendingFuture = pendingFuture;
    }
}
