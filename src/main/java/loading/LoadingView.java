package loading;

import presenter.ScreenNamed;

/** A screen with a loading indicator. */
public interface LoadingView extends ScreenNamed {
    void hideLoading();
}
