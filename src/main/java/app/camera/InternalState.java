package app.camera;

/**
 * The internal state of a camera, as ObservableResult hands it to its observers.
 */
public final class InternalState {
    private InternalState() {
    }

    /** Where the camera is in its open/close cycle. */
    public enum State {
        PENDING_OPEN,
        OPENING,
        OPEN,
        CLOSING,
        CLOSED
    }
}
