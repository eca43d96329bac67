package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.sylavik.app.R;

/**
 * The muted alarm's choices (FullScreenAlarmActivity's btSwitch): the ritual's name with a short
 * snooze, a long snooze and dismiss, each told to the listener. show() brings it in at the given
 * point and hide() takes it away; left alone while shown, it tells the listener it is idle.
 */
public class QuitRitualView extends FrameLayout {
    /** Time the view waits, once shown, before onDelayedRun reports it idle. */
    public static final long IDLE_DELAY_MS = 5000L;

    /** The host of the choices. */
    public interface Listener {
        void onShortDelay();

        void onLongDelay();

        void onDismiss();

        void onIdle();
    }

    public Listener listener;
    public final TextView ritualNameView;
    public final Runnable idleRunnable = () -> onDelayedRun(this);

    public QuitRitualView(Context context) {
        this(context, null);
    }

    public QuitRitualView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_quit_ritual, this, true);
        ritualNameView = findViewById(R.id.quitRitualName);
        findViewById(R.id.quitShortDelay).setOnClickListener(v -> {
            if (listener != null) {
                listener.onShortDelay();
            }
        });
        findViewById(R.id.quitLongDelay).setOnClickListener(v -> {
            if (listener != null) {
                listener.onLongDelay();
            }
        });
        findViewById(R.id.quitDismiss).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        setVisibility(View.GONE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setRitualName(String name) {
        ritualNameView.setText(name);
    }

    /** Shows the choices with their top at {@code y}; {@code x} is where the reveal starts. */
    public void show(int x, int y) {
        setPivotX(x);
        setTranslationY(y);
        setVisibility(View.VISIBLE);
        removeCallbacks(idleRunnable);
        postDelayed(idleRunnable, IDLE_DELAY_MS);
    }

    public void hide() {
        removeCallbacks(idleRunnable);
        setVisibility(View.GONE);
    }

    /** The idle timer of a shown view. */
    public static void onDelayedRun(QuitRitualView view) {
        if (view.getVisibility() == View.VISIBLE && view.listener != null) {
            view.listener.onIdle();
        }
    }
}
