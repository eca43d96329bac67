/*
 * Adapts camera2's session callback to the app's SessionStateCallback: each of the three
 * overridden events looks up the configurer's current stateCallback and forwards the same session
 * to it. The lookup happens per event, so a callback assigned to the configurer after this handler
 * is built still receives later events.
 */
package app.callbacks3;

import android.hardware.camera2.CameraCaptureSession;

/**
 * The camera2 state callback a session is created with: hands its state changes on to the state
 * callback set on the session's configurer.
 */
public final class SessionCloseHandler extends CameraCaptureSession.StateCallback {
    public final SessionConfigHolder configurer;

    public SessionCloseHandler(SessionConfigHolder configurer) {
        this.configurer = configurer;
    }

    /**
     * Null when stateCallback is unset or holds any other type, and then the event is dropped
     * without notice.
     */
    private SessionStateCallback target() {
        Object callback = configurer.stateCallback;
        return callback instanceof SessionStateCallback ? (SessionStateCallback) callback : null;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        SessionStateCallback callback = target();
        if (callback != null) {
            callback.onConfigured(session);
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        SessionStateCallback callback = target();
        if (callback != null) {
            callback.onConfigureFailed(session);
        }
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        SessionStateCallback callback = target();
        if (callback != null) {
            callback.onClosed(session);
        }
    }
}
