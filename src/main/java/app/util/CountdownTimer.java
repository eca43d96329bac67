package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Schedule a countdown until a time in the future, with
 * regular ticks on intervals along the way.
 * <p>
 * Ticks and the finish are delivered through {@link TickingTimer}, on the main
 * thread. The handling of each message is synchronized to this object so that
 * one tick won't ever occur before the previous one is complete.
 */
public abstract class CountdownTimer {
    
    /**
     * Subclasses must be TickingTimer; the handler casts this instance to it.
     */
    public long millisUntilFinished;
    
    public long stopTimeInMillis;
    
    public final long countDownInterval;
    
    public boolean isStopped = true;
    
    /**
     * @param millisInFuture The initial number of millis until the countdown is done.
     * @param countDownInterval The interval along the way between ticks.
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisUntilFinished = millisInFuture;
        this.countDownInterval = countDownInterval;
    }
    
    /**
     * Told of the countdown's start, its ticks and its end.
     */
    public interface Listener {
        void onStart();

        void onTick(long remainingTimeInMs);

        void onFinished();
    }

    public final java.util.List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public final void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * The listener hears no more; the countdown is cancelled once nobody listens.
     */
    public final void stop(Listener listener) {
        removeListener(listener);
        if (listeners.isEmpty()) {
            cancel();
        }
    }

    /**
     * Cancel the countdown.
     */
    public synchronized final void cancel() {
        handler.removeMessages(MSG);
        isStopped = true;
    }
    
    /**
     * Start the countdown.
     */
    public synchronized final void start(long millisUntilFinished) {
        // A non-positive duration returns early and leaves isStopped unchanged, so a cancelled
        // timer stays stopped.
        this.millisUntilFinished = millisUntilFinished;
        
        if (this.millisUntilFinished <= 0) {
            return;
        }
        
        stopTimeInMillis = SystemClock.elapsedRealtime() + this.millisUntilFinished;
        handler.sendMessage(handler.obtainMessage(MSG));
        isStopped = false;
    }
    
    /**
     * Handler() binds to the Looper of the thread that constructs the timer, so that thread needs
     * one.
     */
    public final Handler handler = new Handler() {
        
        @Override
        public final void handleMessage(Message msg) {
            
            synchronized (CountdownTimer.this) {
                // The remaining time is recomputed from the fixed stop time on each message, so
                // late messages don't accumulate drift.
                millisUntilFinished = stopTimeInMillis - SystemClock.elapsedRealtime();
                
                if (millisUntilFinished <= 0) {
                    if (!isStopped) {
                        TickingTimer timer = (TickingTimer) CountdownTimer.this;
                        // Off the main thread the callback is posted to mainHandler and runs
                        // later, outside this lock.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            timer.onFinish();
                        } else {
                            timer.mainHandler.post(new TimerFinishRunnable(timer));
                        }
                    }
                } else if (millisUntilFinished < countDownInterval) {
                    // no tick, just delay until done
                    if (!isStopped) {
                        sendMessageDelayed(obtainMessage(MSG), millisUntilFinished);
                    }
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    if (!isStopped) {
                        long remaining = millisUntilFinished;
                        TickingTimer timer = (TickingTimer) CountdownTimer.this;
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            timer.onTick(remaining);
                        } else {
                            timer.mainHandler.post(new TimerTickRunnable(timer, remaining));
                        }
                    }
                    
                    // take into account onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    
                    // special case: onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) {
                        delay += countDownInterval;
                    }
                    
                    // The stop flag is checked again after the callback, because cancel may have
                    // been called inside onTick.
                    if (!isStopped) {
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        }
        
    };
    
    private static final int MSG = 1;
    
}
