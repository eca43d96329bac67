package intro;

import presenter.ScreenNamed;

/** An intro screen with a progress indicator. */
public interface IntroView extends ScreenNamed {
    void hideProgress();
}
