package app.ui.shared;

import android.view.View;
import android.view.ViewTreeObserver;

/** Work that has to wait for a view's next layout. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Runs the action once, right after the view's next layout. */
    public static void runAfterLayout(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}
