package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/** The start button of a training or a challenge: an action button its screen makes glow. */
public class GlowFloatingActionButton extends FloatingActionButton {

    public GlowFloatingActionButton(Context context) {
        super(context);
    }

    public GlowFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
