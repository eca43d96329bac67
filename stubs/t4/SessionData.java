// Stand-in for androidx core's ViewCompat under a name the app gives it (in the shipped package t4):
// animatorMap keeps each view's property animation, and AttachState.isAttached tells whether a
// view is attached to a window.
package t4;

import android.view.View;

import java.util.WeakHashMap;

public final class SessionData {
    public static final WeakHashMap<View, ViewPropertyState> animatorMap = new WeakHashMap<>();

    private SessionData() {
    }

    public static final class AttachState {
        private AttachState() {
        }

        public static boolean isAttached(View view) {
            return view.isAttachedToWindow();
        }
    }
}
