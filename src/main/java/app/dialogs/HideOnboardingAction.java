package app.dialogs;

import app.challenge3.AlnoTraView;
import presenter.BasePresenter;

/**
 * Going back from the first step of the challenge onboarding (AlnoTraPresenter.onStop, kind 12):
 * there is no earlier step, so the onboarding is left.
 */
public final class HideOnboardingAction implements BasePresenter.ViewAction<AlnoTraView> {
    public final int kind;

    public HideOnboardingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(AlnoTraView view) {
        view.hideOnboarding();
    }
}
