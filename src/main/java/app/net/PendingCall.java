package app.net;

/** A request in flight that can be cancelled. */
public interface PendingCall {
    void cancel();
}
