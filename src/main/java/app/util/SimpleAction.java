package app.util;

/**
 * An action run with no argument and no result (app.sharing.DeferredMediaAction runs one once the
 * share chooser closes).
 */
public interface SimpleAction {
    void onAction();
}
