package app.challenge3;

import presenter.BasePresenter;

/**
 * A step of the challenge onboarding that the presenter hands to its view; kind picks it. Each of
 * these view calls hands what the steps collected back to the presenter's next stage:
 * kind 25 (past the last step) has the view send the chosen ritual config (showOnboarding, which
 * calls showRitualConfig), kind 26 (the live feed is known) shows the join button, kind 27 (the
 * ritual is set up and the user joins rather than hosts) starts the challenge ritual
 * (showChallengeStart, which calls showChallengeRitual).
 */
public final class IndexedViewAction implements BasePresenter.ViewAction<AlnoTraView> {
    public final int kind;

    public IndexedViewAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(AlnoTraView view) {
        switch (kind) {
            case 25:
                view.showOnboarding();
                return;
            case 26:
                view.showJoinButton();
                return;
            case 27:
                view.showChallengeStart();
                return;
            default:
                throw new IllegalStateException("Unknown view action kind " + kind);
        }
    }
}
