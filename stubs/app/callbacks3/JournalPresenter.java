// Stand-in for CameraX's Camera2CameraControlImpl as the capture pipeline sees it: its focus and
// torch controls, whether the torch is on, the camera's internals, and the listener type for
// capture results. Only the members the project's code uses are here; this build has no camera, so
// trigger and torch requests change nothing (a request handed a completer completes it at once)
// and no capture result reaches an added listener.
package app.callbacks3;

import android.hardware.camera2.TotalCaptureResult;

public class JournalPresenter {
    /** Gets each capture result until it returns true. */
    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult result);
    }

    /** Auto-focus and auto-exposure triggers. */
    public static class FocusControl {
        public void triggerAf(boolean overrideAeMode) {
        }

        public void cancelTriggers(boolean cancelAfTrigger, boolean cancelAePrecaptureTrigger) {
        }

        public void triggerAePrecapture(app.flow.FlowBuilder.FlowInput completer) {
            completer.set(null);
        }
    }

    public static class TorchControl {
        public void enableTorch(Object completer, boolean enabled) {
            if (completer instanceof app.flow.FlowBuilder.FlowInput) {
                ((app.flow.FlowBuilder.FlowInput) completer).set(null);
            }
        }
    }

    public final FocusControl focusControl = new FocusControl();
    public final TorchControl torchControl = new TorchControl();
    public final CameraInternals internals = new CameraInternals();
    public boolean torchActive;

    public void addCaptureResultListener(CaptureResultListener listener) {
    }
}
