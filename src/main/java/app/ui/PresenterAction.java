package app.ui;

import app.challenge2.ChallengeView;
import app.challenge5.ChallengeList;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view action that reads its presenter; {@code kind} selects the view call.
 * 7: a challenge list loaded for ChallengeListPresenter is shown on its ChallengeView as
 * ChallengeListPresenter.loadChallenges shows it. Other kinds throw: no call site shows what they
 * do to the view.
 */
public final class PresenterAction implements BasePresenter.ViewAction {
    public final Object presenter;
    public final int kind;

    public PresenterAction(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 7: {
                ChallengeList challengeList = (ChallengeList) presenter;
                ChallengeView challengeView = (ChallengeView) view;
                // A null result and a result with no groups both show the empty state.
                if (challengeList == null || challengeList.getChallengeGroups().isEmpty()) {
                    challengeView.showEmptyState();
                } else {
                    challengeView.showChallengeList(challengeList.getChallengeGroups(),
                            challengeList.getChallengeListHeader());
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown PresenterAction kind " + kind);
        }
    }
}
