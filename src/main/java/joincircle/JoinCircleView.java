package joincircle;

import app.presenter.ScreenView;

/**
 * A screen that joins a circle once JoinCirclePresenter lets it (backup.ActionDispatcher 9); its
 * loading, retry and error states are the ScreenView's.
 */
public interface JoinCircleView extends ScreenView {
    /** The user may join: the join goes ahead. */
    void proceed();

    /** A signed-out user is asked to sign in first. */
    void showLogin();
}
