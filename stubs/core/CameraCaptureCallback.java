// Stand-in for CameraX's CameraCaptureCallback (a renamed package of the shipped build): told of
// each capture a camera session completes.
package core;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(Object captureResult) {
    }
}
