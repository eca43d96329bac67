package app.callbacks3;

import android.hardware.camera2.CameraCaptureSession;

/**
 * A capture session's state callback; each change is ignored unless overridden.
 */
public abstract class SessionStateCallback {
    public void onConfigured(CameraCaptureSession session) {
    }

    public void onConfigureFailed(CameraCaptureSession session) {
    }

    public void onClosed(CameraCaptureSession session) {
    }
}
