// Stand-in for the callback CameraX's ImageCapture puts on a capture request's future: a failed
// request fails the take-picture flow; a sent one leaves it to the image listener to complete.
package app.camera.impl;

import com.google.common.util.concurrent.FutureCallback;

import app.flow.FlowBuilder;

public class ImageCaptureResultCallback implements FutureCallback<Object> {
    public final AppConstants useCase;
    public final FlowBuilder.FlowInput completer;

    public ImageCaptureResultCallback(AppConstants useCase, FlowBuilder.FlowInput completer) {
        this.useCase = useCase;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        completer.fail(t);
    }
}
