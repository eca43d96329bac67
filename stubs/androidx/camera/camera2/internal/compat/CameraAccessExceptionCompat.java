// Stand-in for androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat: the camera
// service refused an operation (reason is CameraAccessException's code).
package androidx.camera.camera2.internal.compat;

public class CameraAccessExceptionCompat extends Exception {
    private final int reason;

    public CameraAccessExceptionCompat(int reason, String message) {
        super(message);
        this.reason = reason;
    }

    public CameraAccessExceptionCompat(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }

    public final int getReason() {
        return reason;
    }
}
