package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/** The glow behind a skill's icon: a disc in the skill's colour that pulses while it is current. */
public class GlowViewCircle extends GlowViewQuarter {

    public GlowViewCircle(Context context) {
        super(context);
    }

    public GlowViewCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
