package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A white ring pulsing behind a button: setPulseSizePercent sets its size, from 0 (hidden) to 1
 * (the view's full size).
 */
public class PulseView extends View {
    private final CircularPulsingDrawable pulse;

    public PulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pulse = new CircularPulsingDrawable(Math.round(2 * getResources().getDisplayMetrics().density), Color.WHITE);
        setBackground(pulse);
    }

    public void setPulseSizePercent(float percent) {
        pulse.setCircleScale(percent);
    }
}
