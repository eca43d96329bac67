/*
 * A java.util.TimerTask whose run, when the timer fires it, just calls a() on the stored callback.
 */
package app.timer;

import java.util.TimerTask;

public final class TimerCallbackTask extends TimerTask {
    public final com.ironsource.mediationsdk.b.a_2 callback;

    public TimerCallbackTask(com.ironsource.mediationsdk.b.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.a();
    }
}
