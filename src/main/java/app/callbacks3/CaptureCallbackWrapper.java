/*
 * Fans one burst's session events out by request. add pairs each request with its own callback
 * before the burst is sent, and each of the three overridden events looks its request up and
 * forwards the same arguments. An event for a request never added is dropped.
 */
package app.callbacks3;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The one callback a burst of capture requests is sent with (CaptureSessionInterface.captureBurst):
 * each request's events go on to the callback registered for that request.
 */
public final class CaptureCallbackWrapper extends CameraCaptureSession.CaptureCallback {
    /**
     * A request added twice keeps only its later callback, since HashMap.put replaces the earlier
     * one.
     */
    public final Map<CaptureRequest, CameraCaptureSession.CaptureCallback> callbacks = new HashMap<>();

    public final void add(CaptureRequest request, CameraCaptureSession.CaptureCallback callback) {
        callbacks.put(request, callback);
    }

    /**
     * Only start, completion and failure are overridden; other CaptureCallback events, such as
     * progress or sequence completion, fall to the empty base methods and reach no registered
     * callback.
     */
    @Override
    public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        CameraCaptureSession.CaptureCallback callback = callbacks.get(request);
        if (callback != null) {
            callback.onCaptureStarted(session, request, timestamp, frameNumber);
        }
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        CameraCaptureSession.CaptureCallback callback = callbacks.get(request);
        if (callback != null) {
            callback.onCaptureCompleted(session, request, result);
        }
    }

    /**
     * A failed request is looked up the same way, so only its own callback learns of the failure,
     * not the other requests in the burst.
     */
    @Override
    public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        CameraCaptureSession.CaptureCallback callback = callbacks.get(request);
        if (callback != null) {
            callback.onCaptureFailed(session, request, failure);
        }
    }
}
