package app.errors;

/**
 * A failed camera capture, as StateCallback.onError receives it.
 */
public class CaptureError {
    /** The camera's code for why the capture failed. */
    public final int reason;

    public CaptureError(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
