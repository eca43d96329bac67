// Stand-in for CameraX's wait for a capture result (its package renamed into the app's by the
// shipped build): the first capture the camera completes after it is registered sets the waiting
// future's input.
package app.dispatch5;

import app.flow.FlowBuilder;
import common.CameraInfo;
import core.CameraCaptureCallback;

public final class CaptureResultCallback extends CameraCaptureCallback {
    public final FlowBuilder.FlowInput completer;
    public final CameraInfo cameraInfo;

    public CaptureResultCallback(FlowBuilder.FlowInput completer, CameraInfo cameraInfo) {
        this.completer = completer;
        this.cameraInfo = cameraInfo;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCaptureCompleted(Object captureResult) {
        completer.set(captureResult);
    }
}
