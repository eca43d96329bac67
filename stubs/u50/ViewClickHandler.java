package u50;

import android.view.View;

/**
 * Stand-in for an obfuscated library click handler that is handed the clicked view
 * (app.listeners2.ClickDispatcher's default kind calls handleClick with the handler and the view).
 * Each handler built on it says what a click does.
 */
public abstract class ViewClickHandler {
    /** Handles a click on view. */
    public abstract void onViewClick(View view);

    public static void handleClick(ViewClickHandler handler, View view) {
        handler.onViewClick(view);
    }
}
