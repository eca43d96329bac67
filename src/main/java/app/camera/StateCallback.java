/*
 * Base callback class whose cancelled, completed and error methods do nothing, so subclasses
 * override only the ones they need.
 */
package app.camera;

import app.errors.CaptureError;

/**
 * Callbacks whose default implementations do nothing.
 */
public abstract class StateCallback {

    public void onCaptureCancelled() {
    }

    public void onCaptureCompleted(CaptureMetadata captureResult) {
    }

    public void onError(CaptureError cameraUseCaseAdapterError) {
    }
}
