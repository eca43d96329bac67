/*
 * Acts on the presenter in two ways: as a listener, where each new value replaces the presenter's
 * steps list, and as a view action, where the kind picks what the onboarding screen shows. Kind 3
 * shows loading and starts the challenge timer. Kind 4 marks the login screen as shown or skipped
 * and shows a title read from the stored onboarding email setting. Any other kind shows the
 * timer's progress percent.
 */
package app.onboarding2;

import co.sylavik.shared.util.Observables;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.List;

public final class OnboardingLoadAction implements Observables.ObservableListener, BasePresenter.ViewAction {
    public final OnboardingPresenter presenter;
    public final int kind;

    public OnboardingLoadAction(OnboardingPresenter onboardingPresenter, int i) {
        this.kind = i;
        this.presenter = onboardingPresenter;
    }

    @Override // co.sylavik.shared.util.Observables.ObservableListener
    public final void onChanged(Object obj) {
        // The value is cast without a check; anything that is not a List throws
        // ClassCastException.
        List list = (List) obj;
        presenter.steps = list;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed screenNamed) {
        switch (kind) {
            case 3:
            OnboardingView onboardingView = (OnboardingView) screenNamed;
                OnboardingPresenter onboardingPresenter = presenter;
                onboardingPresenter.getClass();
                onboardingView.showLoading();
                // The timer starts only once loading is shown, and progress updates read its
                // share of the wait that has passed.
                onboardingPresenter.challengeTimer.start(false, null, null);
                return;
            case 4:
            OnboardingView onboardingView2 = (OnboardingView) screenNamed;
                presenter.isLoginScreenShownOrSkipped = true;
                // The lookup passes null as its default, and showTitle gets whatever value the
                // lookup returns.
                onboardingView2.showTitle(presenter.onboardingProvider.settings.getString("Onboarding", "email", null));
                return;
            default:
            ((OnboardingView) screenNamed).showProgress(presenter.challengeTimer.getProgressPercent());
                return;
        }
    }
}
