/*
 * Overrides every StateCallback method to throw NullPointerException via throw null, so any
 * callback that reaches it fails at once instead of doing nothing.
 */
package app.camera;

import app.errors.CaptureError;

/**
 * A {@link StateCallback} which fails in every callback.
 */
public final class UnsupportedCallback extends StateCallback {

    @Override
    public void onCaptureCancelled() {
        throw null;
    }

    @Override
    public void onCaptureCompleted(CaptureMetadata captureResult) {
        throw null;
    }

    @Override
    public void onError(CaptureError cameraUseCaseAdapterError) {
        throw null;
    }
}
