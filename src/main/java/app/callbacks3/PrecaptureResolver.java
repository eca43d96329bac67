package app.callbacks3;

import app.flow.FlowBuilder;

/**
 * The steps of a still capture that complete a future from the camera controls, chosen by kind.
 * Kind 0: AePrecaptureTask's auto-exposure precapture; the focus control completes the future once
 * the precapture is triggered.
 */
public final class PrecaptureResolver implements FlowBuilder.FlowStep {
    public final Object owner;
    public final int kind;

    public PrecaptureResolver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object attachCompleter(FlowBuilder.FlowInput completer) {
        switch (kind) {
            case 0: {
                CaptureStateHelper.AePrecaptureTask task = (CaptureStateHelper.AePrecaptureTask) owner;
                task.camera.focusControl.triggerAePrecapture(completer);
                return "AePreCapture";
            }
            default:
                throw new IllegalStateException("Unknown precapture kind " + kind);
        }
    }
}
