package app.listeners2;

/**
 * Declares two no-argument callbacks, one for dismissal and one to refresh.
 */
public interface ScreenCallbacks {
    void onDismissed();

    void refresh();
}
