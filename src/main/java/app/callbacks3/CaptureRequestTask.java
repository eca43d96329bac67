package app.callbacks3;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.CaptureConfig;

import app.flow.FlowBuilder;

/**
 * The step that ties one still-capture request to its future: the request gets a callback that
 * completes the future when the camera has captured it and fails it when the capture fails or is
 * cancelled.
 */
public final class CaptureRequestTask implements FlowBuilder.FlowStep<Void> {
    public final int kind;
    public final CapturePipeline.Pipeline session;
    public final CaptureConfig.Builder request;

    public CaptureRequestTask(int kind, CapturePipeline.Pipeline session, CaptureConfig.Builder request) {
        this.kind = kind;
        this.session = session;
        this.request = request;
    }

    @Override
    public Object attachCompleter(FlowBuilder.FlowInput<Void> completer) {
        request.addCameraCaptureCallback(new RequestCallback(completer));
        return "submitStillCapture";
    }

    /** Told by the camera how the request ended. */
    public static final class RequestCallback {
        public final FlowBuilder.FlowInput<Void> completer;

        public RequestCallback(FlowBuilder.FlowInput<Void> completer) {
            this.completer = completer;
        }

        public void onCaptureCompleted() {
            completer.set(null);
        }

        public void onCaptureFailed(int reason) {
            // 2: ImageCapture.ERROR_CAPTURE_FAILED
            completer.fail(new ImageCaptureException(2, "Capture request failed with reason " + reason, null));
        }

        public void onCaptureCancelled() {
            // 3: ImageCapture.ERROR_CAMERA_CLOSED
            completer.fail(new ImageCaptureException(3, "Capture request is cancelled because camera is closed", null));
        }
    }
}
