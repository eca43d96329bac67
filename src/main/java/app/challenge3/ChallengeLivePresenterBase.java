/*
 * Abstract operations that a presenter offers to a SolneZoView screen: loading a track and its
 * challenge state, choosing between join and host roles, reacting to the screen's buttons, and
 * joining or refreshing a challenge. BasePresenter is bound to SolneZoView, so subclasses render
 * only through that interface.
 */
package app.challenge3;

import livefeed.LiveFeed;
import app.task.Task2;
import co.sylavik.shared.data.Dravovio;
import presenter.BasePresenter;

import java.util.Optional;

/**
 * Contract for the presenter driving a SolneZoView. Several parameters are raw Optional, so
 * their element type is not checked at compile time.
 */
public abstract class ChallengeLivePresenterBase extends BasePresenter<SolneZoView> {

    public abstract Task2<Dravovio> observeDravoVio();

    public abstract void loadDravoVio(String s);

    public abstract void loadChallengeState(boolean trackTrigger, LiveFeed feedId, Optional challengeResult);

    public abstract void setRole(ChallengeRole role, boolean dravovioChanged);

    public abstract void selectRole(ChallengeRole role);

    public abstract void onOkClicked();

    public abstract void onJoinClicked();

    public abstract void onCloseClicked();

    public abstract void onHelpClicked();

    public abstract void joinChallenge(String challengeId, Optional configOptional, boolean savedState);

    public abstract void soldeRex(String dravoVioId, Optional<String> depthAnchor);

    public abstract void refreshChallenge();

    public abstract void onInviteClicked();
}
