package app.capture;

/**
 * The queue of pending capture requests; Listener hears it. callbacks3.CallbackAdapter implements
 * Listener and nothing calls a member of it yet, so it declares none.
 */
public final class CaptureQueue {
    public interface Listener {
    }
}
