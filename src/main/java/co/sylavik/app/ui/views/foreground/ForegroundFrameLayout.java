package co.sylavik.app.ui.views.foreground;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout that draws a foreground over its children (a ripple or a tint). */
public class ForegroundFrameLayout extends FrameLayout {

    /** Whether the foreground (a backdrop) is shown; set by whoever fades it. */
    public boolean foregroundVisible;

    public ForegroundFrameLayout(Context context) {
        super(context);
    }

    public ForegroundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
