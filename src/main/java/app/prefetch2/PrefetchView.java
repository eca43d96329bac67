package app.prefetch2;

import presenter.ScreenNamed;

/**
 * Screen that shows either an error message or an empty state.
 */
public interface PrefetchView extends ScreenNamed {
    void showError(String errorMessage);

    void showEmpty();

    /** Shows the text a presenter hands the screen (TorsaBexCallbacks 12: the cached playlist's URL). */
    void showMessage(String message);
}
