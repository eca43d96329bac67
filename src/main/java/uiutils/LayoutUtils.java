package uiutils;

import android.view.View;

/**
 * Runs work once a view has its laid-out size.
 */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /**
     * Runs the action at once when the view is already laid out with no layout pending; otherwise
     * after its next layout pass, once.
     */
    public static void runOnLayout(final View view, final Runnable action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.run();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.run();
            }
        });
    }

    /**
     * Posts the action to the view's queue after its next layout pass, so it runs once that pass is
     * done; with once the listener then removes itself, else it does so after every layout.
     */
    public static void postOnLayout(final View view, final boolean once, final Runnable action) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (once) {
                    v.removeOnLayoutChangeListener(this);
                }
                v.post(action);
            }
        });
    }

    /** The name ContentAudioFragment calls runOnLayout by. */
    public static void doOnLayout(View view, Runnable action) {
        runOnLayout(view, action);
    }
}
