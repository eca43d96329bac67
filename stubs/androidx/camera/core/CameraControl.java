// Stand-in for androidx.camera.core.CameraControl: the controls of a bound camera; an operation
// that cannot complete because the camera went inactive fails with OperationCanceledException.
package androidx.camera.core;

public interface CameraControl {
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
