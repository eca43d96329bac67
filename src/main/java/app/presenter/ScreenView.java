/*
 * Display states a presenter can switch the screen between, plus closing it.
 */
package app.presenter;

import presenter.ScreenNamed;

public interface ScreenView extends ScreenNamed {

    void showLoading();

    void hideLoading();

    void showContent();

    void showError();

    void showEmpty();

    void showRetry();

    void close();
}
