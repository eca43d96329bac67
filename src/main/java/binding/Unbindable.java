package binding;

/**
 * A binding of a listener to a view that can be undone (ui.textwatch.TextWatcherUnbinder detaches
 * its text watcher).
 */
public interface Unbindable {
    void unbind();
}
