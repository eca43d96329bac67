package app.util;

/**
 * A ticking countdown with one listener, told when it starts and then at each interval.
 */
public final class PeriodicCountdownTimer extends TickingTimer {

    public PeriodicCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /** Makes the listener the only one and tells it the countdown starts. */
    public final void setListener(Listener listener) {
        listeners.clear();
        listeners.add(listener);
        listener.onStart();
    }
}
