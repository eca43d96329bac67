package app.prefetch2;

import presenter.ScreenNamed;

/**
 * Screen that shows either an error message or an empty state.
 */
public interface PrefetchView extends ScreenNamed {
    void showError(String errorMessage);

    void showEmpty();
}
