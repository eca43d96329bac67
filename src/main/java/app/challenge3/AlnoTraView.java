package app.challenge3;

import challengemodel.ChallengeInfo;
import livefeed.LiveFeed;
import app.model2.Event;
import co.sylavik.shared.data.Dravovio;
import presenter.ScreenNamed;

/**
 * Onboarding screen contract. showStep is called again whenever the presenter moves stepPosition
 * forward or back.
 */
public interface AlnoTraView extends ScreenNamed {

    void showOnboarding();

    /** Back from the first step: the onboarding is left. */
    void hideOnboarding();

    void setLoading(boolean loading);

    void showJoinButton();

    void showHostingState();

    void goToNextStep();

    void showChallengeDetails(Dravovio dravoVio, ChallengeInfo challengeConfigModel);

    void showChallengeStart();

    void showStep(Event event);

    /** The last step of the flow is on screen. */
    void onFinalStep();

    void showHostedChallenge(Dravovio dravoVio, ChallengeInfo challengeConfigModel, LiveFeed feed);
}
