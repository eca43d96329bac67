package touch;

import android.view.MotionEvent;
import android.view.View;

import ui.mainscreen.MainFabController;

/**
 * Touch listeners picked by kind. kind 2 is set on the main screen's backdrop while it shows
 * behind the open FAB menu: a touch on it collapses the menu, and is consumed only when a menu
 * was open.
 */
public final class BackdropTouchHandler implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public BackdropTouchHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 2:
                return ((MainFabController) target).collapseFabMenu();
            default:
                throw new IllegalStateException("Unknown touch listener kind " + kind);
        }
    }
}
