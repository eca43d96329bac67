package app.challenge3;

import presenter.ScreenNamed;

/** The challenge intro screen as its presenter drives it. */
public interface ChallengeIntroView extends ScreenNamed {
    void openShare(String link);
}
