/*
 * Turns camera capture callbacks into the outcome of a FlowBuilder.FlowInput. Completion sets a
 * null result. Cancellation fails the input with an ImageCaptureException of code 3, and an error
 * fails it with code 2 and a message naming the failure reason.
 */
package app.callbacks3;

import androidx.camera.core.ImageCaptureException;

import app.database.MiscUtils;
import app.camera.CaptureMetadata;
import app.camera.StateCallback;
import app.errors.CaptureError;
import app.flow.FlowBuilder;

public final class CaptureCallbackAdapter extends StateCallback {
    public final FlowBuilder.FlowInput callback;

    public CaptureCallbackAdapter(FlowBuilder.FlowInput callback_) {
        this.callback = callback_;
    }

    @Override
    public final void onCaptureCancelled() {
        ImageCaptureException imageCaptureException = new ImageCaptureException(3, "Capture request is cancelled because camera is closed", null);
        this.callback.fail(imageCaptureException);
    }

    @Override
    public final void onCaptureCompleted(CaptureMetadata cameraCaptureResult) {
        this.callback.set(null);
    }

    @Override
    public final void onError(CaptureError captureFailure) {
        // Acts only as a null check before the reason is read.
        captureFailure.getClass();
        int reason = captureFailure.getReason();
        String errMsg = "Capture request failed with reason ".concat(MiscUtils.errorName(reason));
        ImageCaptureException imageCaptureException = new ImageCaptureException(2, errMsg, null);
        this.callback.fail(imageCaptureException);
    }
}
