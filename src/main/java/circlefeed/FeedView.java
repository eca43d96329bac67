package circlefeed;

import presenter.ScreenNamed;

/**
 * A circle feed screen as UiEventCallback 27, 28 and its default case drive it: loading, the
 * loaded feed, or the error.
 */
public interface FeedView extends ScreenNamed {
    void showLoading();

    void showContent();

    void showError();
}
