package app.util;

/**
 * Delivers a countdown's finish on the main thread.
 */
public final class TimerFinishRunnable implements Runnable {
    public final TickingTimer timer;

    public TimerFinishRunnable(TickingTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.onFinish();
    }
}
