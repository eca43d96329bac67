package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** A check box that pops (shrinks and grows back) when the user checks it. */
public class AnimatedCheckBox extends CheckBox {

    public AnimatedCheckBox(Context context) {
        this(context, null);
    }

    public AnimatedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (isChecked() && isAttachedToWindow()) {
            setScaleX(0.7f);
            setScaleY(0.7f);
            animate().scaleX(1f).scaleY(1f).setDuration(200L).start();
        }
        return handled;
    }
}
