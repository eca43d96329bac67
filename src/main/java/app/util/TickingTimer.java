package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown whose ticks and finish go to its listeners on the main thread (CountdownTimer's
 * handler posts them to mainHandler when it runs elsewhere).
 */
public class TickingTimer extends CountdownTimer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TickingTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void onTick(long millisUntilFinished) {
        for (Listener listener : listeners) {
            listener.onTick(millisUntilFinished);
        }
    }

    public void onFinish() {
        isStopped = true;
        for (Listener listener : listeners) {
            listener.onFinished();
        }
    }
}
