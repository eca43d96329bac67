package layout;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

/**
 * Waits for a view's first layout: on the first global layout that gives the view a width, the
 * listener removes itself and runs the action once.
 */
public final class MeasuredLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Function0<?> action;

    public MeasuredLayoutListener(View view, Function0<?> action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        if (view.getMeasuredWidth() > 0) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            action.invoke();
        }
    }
}
