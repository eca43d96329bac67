// Stand-in for androidx core's ViewCompat under a name the app gives it (in the shipped package t4):
// animatorMap keeps each view's property animation, and AttachState.isAttached tells whether a
// view is attached to a window; Padding reads and sets relative padding.
package t4;

import android.view.View;

import java.util.WeakHashMap;

public final class SessionData {
    public static final WeakHashMap<View, ViewPropertyState> animatorMap = new WeakHashMap<>();

    private SessionData() {
    }

    public static final class Padding {
        private Padding() {
        }

        public static int getPaddingStart(View view) {
            return view.getPaddingStart();
        }

        public static int getPaddingEnd(View view) {
            return view.getPaddingEnd();
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }

    public static final class AttachState {
        private AttachState() {
        }

        public static boolean isAttached(View view) {
            return view.isAttachedToWindow();
        }
    }
}
