/*
 * Defines a camera capture session that can be closed, released through a future, sent single or
 * burst capture requests, stopped from repeating, and aborted, and that exposes its CameraDevice
 * and a SessionConfigHolder. The nested SessionStateCallback gives every lifecycle hook an empty
 * body, so a subclass overrides only the events it needs.
 */
package app.callbacks3;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;

public interface CaptureSessionInterface {
    void close();

    com.google.common.util.concurrent.ListenableFuture<Void> release();

    v.f_2 getSessionOptions();

    /**
     * Returns an int like capture; the requests list is raw-typed, so its element type is not
     * checked at compile time.
     */
    int captureBurst(ArrayList requests, CaptureCallbackWrapper callback) throws CameraAccessException;

    int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback listener) throws CameraAccessException;

    void stopRepeating() throws CameraAccessException;

    void abortCaptures();

    CameraDevice getDevice();

    SessionConfigHolder getSessionProcessor();

    public static abstract class SessionStateCallback {
        public void onConfigured(SessionConfigHolder sessionConfigHolder) {
        }

        public void onConfigureFailed(SessionConfigHolder sessionConfigHolder) {
        }

        /**
         * Unlike the hooks that take a SessionConfigHolder, onReady, onActive and onClosed receive
         * the session itself.
         */
        public void onReady(CaptureSessionInterface session) {
        }

        public void onActive(CaptureSessionInterface session) {
        }

        public void onCaptureQueueEmpty(SessionConfigHolder sessionConfigHolder) {
        }

        public void onSessionFinished(SessionConfigHolder sessionConfigHolder) {
        }

        public void onClosed(CaptureSessionInterface session) {
        }

        public void onSurfacePrepared(SessionConfigHolder sessionConfigHolder, Surface surface) {
        }
    }
}
