/*
 * Presenter for a ChallengeView, driven by a challenge identifier.
 */
package challenge.presenter;

import presenter.BasePresenter;

public abstract class ChallengePresenterBase extends BasePresenter<ChallengeView> {

    public abstract void setChallengeId(String challengeSlug);

}
