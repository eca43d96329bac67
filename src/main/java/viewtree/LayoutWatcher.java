package viewtree;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Runs an action with a view once it has been laid out: at once when it already is and has no
 * layout pending, otherwise after its next layout.
 */
public final class LayoutWatcher {
    private LayoutWatcher() {
    }

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }

    public static void doOnLayout(View view, Function1 action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.invoke(view);
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs once: the listener removes itself before acting.
                v.removeOnLayoutChangeListener(this);
                action.invoke(v);
            }
        });
    }
}
