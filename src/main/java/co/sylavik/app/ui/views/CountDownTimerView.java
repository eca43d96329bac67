package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.CountdownTimer;

import java.util.Locale;

/**
 * The habit timer of the play-habit screen: shows the time left on the habit's countdown as m:ss,
 * then the end message once it has run out. start() runs the countdown for the time it was set to.
 */
public class CountDownTimerView extends TextView implements CountdownTimer.Listener {

    /**
     * Told the countdown length picked for an item (a UserHabit): hours and minutes, 0 and 0 for
     * none.
     */
    public interface OnTimeSetListener {
        void onTimeSet(int hours, int minutes, Object object);
    }

    /** Told that a tap on the timer set the habit's countdown running again. */
    public interface OnPlayListener {
        void onPlay();
    }

    /** Told that a tap on the timer paused the habit's countdown. */
    public interface OnPauseListener {
        void onPause();
    }

    public String endMessage;
    public CountdownTimer countDownTimer;
    public OnPlayListener onPlayListener;
    public OnPauseListener onPauseListener;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndMessage(String endMessage) {
        this.endMessage = endMessage;
    }

    /** The view follows this timer's ticks from now on, and no longer those of the one before. */
    public void setCountDownTimer(CountdownTimer countDownTimer) {
        if (this.countDownTimer != null) {
            this.countDownTimer.removeListener(this);
        }
        this.countDownTimer = countDownTimer;
        countDownTimer.addListener(this);
    }

    /** With a play or pause listener set, a tap on the timer pauses or resumes the countdown. */
    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
        setOnClickListener(view -> togglePlayPause());
    }

    public void setOnPauseListener(OnPauseListener onPauseListener) {
        this.onPauseListener = onPauseListener;
        setOnClickListener(view -> togglePlayPause());
    }

    /** A running countdown is paused (its time left is kept); a stopped one runs on from it. */
    public void togglePlayPause() {
        CountdownTimer timer = countDownTimer;
        if (!timer.isStopped) {
            timer.cancel();
            if (onPauseListener != null) {
                onPauseListener.onPause();
            }
        } else {
            start();
            if (onPlayListener != null) {
                onPlayListener.onPlay();
            }
        }
    }

    public void start() {
        CountdownTimer timer = countDownTimer;
        synchronized (timer) {
            timer.start(timer.millisUntilFinished);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onTick(long remainingTimeInMs) {
        long seconds = Math.max(0L, remainingTimeInMs) / 1000L;
        setText(String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinished() {
        setText(endMessage);
    }
}
