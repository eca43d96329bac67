package app.util;

/**
 * Delivers one tick of a countdown, with the time then left, on the main thread.
 */
public final class TimerTickRunnable implements Runnable {
    public final TickingTimer timer;
    public final long remaining;

    public TimerTickRunnable(TickingTimer timer, long remaining) {
        this.timer = timer;
        this.remaining = remaining;
    }

    @Override
    public void run() {
        timer.onTick(remaining);
    }
}
