// Stand-in for the library's view animation listener the decompiled code names
// animlistener.ViewAnimationListener: told with the animated view; each callback does nothing
// unless overridden.
package animlistener;

import android.view.View;

public interface ViewAnimationListener {
    default void onAnimationStart(View view) {
    }

    default void onAnimationEnd(View view) {
    }

    default void onAnimationCancel(View view) {
    }
}
