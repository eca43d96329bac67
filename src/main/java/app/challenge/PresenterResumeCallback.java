/*
 * Hands every run of this callback to the presenter's refreshData; the presenter registers it on
 * the current track while its view is attached.
 */
package app.challenge;

import appstate.BaseCallback;

public final class PresenterResumeCallback extends BaseCallback {
    public final WeeklyChallengePresenter presenter;

    public PresenterResumeCallback(WeeklyChallengePresenter weeklyChallengePresenter) {
        this.presenter = weeklyChallengePresenter;
    }

    @Override
    public final void run() {
        this.presenter.refreshData();
    }
}
