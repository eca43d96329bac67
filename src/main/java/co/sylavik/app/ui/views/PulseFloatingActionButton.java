package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/** An action button that pulses to draw the eye (see ScaleFloatingActionButton). */
public class PulseFloatingActionButton extends ScaleFloatingActionButton {

    public PulseFloatingActionButton(Context context) {
        super(context);
    }

    public PulseFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pulses once every {@code minutes} minutes: the pause before each repeat of the pulse. */
    public void setPulseEveryMinutes(Integer minutes) {
        startDelay = minutes * 60_000L;
    }
}
