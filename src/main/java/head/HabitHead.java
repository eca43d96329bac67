package head;

import android.view.View;
import android.view.WindowManager;

/**
 * A habit head floating over other apps: its view sits in the window manager until dismissed.
 */
public final class HabitHead {
    public final WindowManager windowManager;
    public View view;

    public HabitHead(WindowManager windowManager, View view) {
        this.windowManager = windowManager;
        this.view = view;
    }

    /** Takes the head off the screen; a second call does nothing. */
    public void dismiss() {
        View current = view;
        view = null;
        if (current != null && current.getParent() != null) {
            windowManager.removeView(current);
        }
    }
}
