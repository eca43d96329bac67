package util;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The countdown of the habit playing in a ritual; its listeners hear each tick (seconds left),
 * the time being up, and the timer's end.
 */
public class CountDownTimer {

    public interface Listener {
        void onHabitTimerTick(long timeRemaining);

        void onTimeUp();

        void onTimerFinished();
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Stops the countdown; no tick follows. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
