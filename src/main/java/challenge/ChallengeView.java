package challenge;

import presenter.ScreenNamed;

/**
 * A challenge screen that shows and hides its loading state.
 */
public interface ChallengeView extends ScreenNamed {
    void showLoading();

    void hideLoading();
}
