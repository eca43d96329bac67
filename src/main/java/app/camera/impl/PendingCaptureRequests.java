package app.camera.impl;

import androidx.camera.core.ImageCaptureException;

/**
 * The image capture's pending requests. Only ErrorHolder, one request's callback that its failure
 * is reported to, is used.
 */
public final class PendingCaptureRequests {
    private PendingCaptureRequests() {
    }

    /** One capture request; its callback is told when the request fails. */
    public static final class ErrorHolder {
        public final Callback callback;

        public ErrorHolder(Callback callback) {
            this.callback = callback;
        }

        /** Told why the capture request failed. */
        public interface Callback {
            void onError(ImageCaptureException exception);
        }
    }
}
