/*
 * Each time a camera capture completes, rebuilds one capture request from the session controller's
 * stored configuration and submits it back to that same controller. The whole step runs while
 * holding the controller's lock, so it cannot interleave with other code that synchronizes on that
 * lock.
 */
package app.callbacks3;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import requests.CaptureRequestMapper;

import java.util.Collections;
import java.util.Objects;

public final class CaptureResultCallback extends CameraCaptureSession.CaptureCallback {
    public final CaptureSessionController captureSession;

    public CaptureResultCallback(CaptureSessionController captureSession) {
        super();
        this.captureSession = captureSession;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        synchronized (this.captureSession.lock) {
            CaptureSessionController session = this.captureSession;
            androidx.camera.core.impl.q_2 captureConfigHolder = session.configHolder;
            // A controller with no config holder yet submits nothing, so completions that arrive
            // before one is stored are dropped.
            if (captureConfigHolder == null) {
                return;
            }
            androidx.camera.core.impl.d_2 captureConfig = captureConfigHolder.f;
            Objects.requireNonNull(session.sink);
            session.submitRequests(Collections.singletonList(CaptureRequestMapper.toRequest(captureConfig)));
        }
    }
}
