package touch;

import android.view.MotionEvent;
import android.view.View;

import co.sylavik.app.ui.screen.createritual.CreateRitualFragment;
import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;

/**
 * Touch listeners picked by kind. kind 1: the ritual player's list feeds its touches to the
 * fragment's gesture detector. kind 2 is set on every view of a screen but its text fields: a
 * touch anywhere on the create-ritual screen takes the focus (and the keyboard) off the name
 * field; the touch itself is not consumed.
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
                // The ritual player's list hands its touches to the fragment's tap detector, which
                // toggles the controls on taps above the scroll-up indicator.
                return ((LorviTroFragment) target).gestureDetector.onTouchEvent(event);
            case 2:
                CreateRitualFragment.clearNameFocus((CreateRitualFragment) target);
                return false;
            default:
                throw new IllegalStateException("Unknown touch listener kind " + kind);
        }
    }
}
