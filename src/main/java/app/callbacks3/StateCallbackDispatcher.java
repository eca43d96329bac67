/*
 * Fans a capture session's state changes out to several listeners. StateCallbackDispatcher
 * forwards each event to a list of app-level SessionStateCallbacks, and its nested CallbackAdapter
 * bridges to a list of camera2 StateCallbacks, so an adapter can sit among the dispatcher's
 * entries. Both loop over their lists in insertion order, and an exception thrown by one callback
 * keeps the rest from hearing that event.
 */
package app.callbacks3;

import android.hardware.camera2.CameraCaptureSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells every one of its callbacks, in order, of a capture session's state changes.
 */
public final class StateCallbackDispatcher extends SessionStateCallback {
    public final List<SessionStateCallback> callbacks;

    /**
     * The list is copied at construction, so later changes to the caller's list do not change who
     * gets notified.
     */
    public StateCallbackDispatcher(List<? extends SessionStateCallback> callbacks) {
        this.callbacks = new ArrayList<>(callbacks);
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        for (SessionStateCallback callback : callbacks) {
            callback.onConfigured(session);
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        for (SessionStateCallback callback : callbacks) {
            callback.onConfigureFailed(session);
        }
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        for (SessionStateCallback callback : callbacks) {
            callback.onClosed(session);
        }
    }

    /** Hands the state changes on to the session config's camera2 state callbacks. */
    public static final class CallbackAdapter extends SessionStateCallback {
        public final List<CameraCaptureSession.StateCallback> callbacks;

        /**
         * Copied like the outer class's list; an empty list makes every event a no-op.
         */
        public CallbackAdapter(List<CameraCaptureSession.StateCallback> callbacks) {
            this.callbacks = new ArrayList<>(callbacks);
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            for (CameraCaptureSession.StateCallback callback : callbacks) {
                callback.onConfigured(session);
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            for (CameraCaptureSession.StateCallback callback : callbacks) {
                callback.onConfigureFailed(session);
            }
        }

        @Override
        public void onClosed(CameraCaptureSession session) {
            for (CameraCaptureSession.StateCallback callback : callbacks) {
                callback.onClosed(session);
            }
        }
    }
}
