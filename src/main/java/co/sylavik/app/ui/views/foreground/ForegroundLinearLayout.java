package co.sylavik.app.ui.views.foreground;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout that draws a foreground over its children (a ripple or a tint). */
public class ForegroundLinearLayout extends LinearLayout {

    public ForegroundLinearLayout(Context context) {
        super(context);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tints the foreground with one colour. */
    public void setForegroundTint(int color) {
        setForegroundTintList(ColorStateList.valueOf(color));
    }
}
