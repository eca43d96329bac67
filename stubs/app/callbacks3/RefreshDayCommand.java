// Stand-in for the task CameraX's ZoomControl.setZoomRatio hands to its executor (submitting the
// requested zoom to the camera). This build has no camera, so it is never active: the request
// fails as CameraX fails it for an inactive camera.
package app.callbacks3;

import androidx.camera.core.CameraControl;

import app.camera.impl.ZoomRatioState;
import app.flow.FlowBuilder;

public final class RefreshDayCommand implements Runnable {
    public final int kind;
    public final ZoomController controller;
    public final FlowBuilder.FlowInput completer;
    public final ZoomRatioState zoomState;

    public RefreshDayCommand(int kind, ZoomController controller, FlowBuilder.FlowInput completer, ZoomRatioState zoomState) {
        this.kind = kind;
        this.controller = controller;
        this.completer = completer;
        this.zoomState = zoomState;
    }

    @Override
    public void run() {
        completer.fail(new CameraControl.OperationCanceledException("Camera is not active."));
    }
}
