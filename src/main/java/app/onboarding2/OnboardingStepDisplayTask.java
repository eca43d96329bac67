package app.onboarding2;

import co.sylavik.shared.data.OnboardingStep;

import java.util.concurrent.Callable;

/**
 * Posts the view action that shows one step type (OnboardingPresenter.handleStep picks the kind
 * from the step's type) and returns null: 0 bravoFen, 1 create profile, 2 journey plan.
 */
public final class OnboardingStepDisplayTask implements Callable {
    public final OnboardingPresenter presenter;
    public final OnboardingStep step;
    public final int kind;

    public OnboardingStepDisplayTask(OnboardingPresenter onboardingPresenter, OnboardingStep onboardingStep, int i) {
        this.kind = i;
        this.presenter = onboardingPresenter;
        this.step = onboardingStep;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0:
                this.presenter.withView(new OnboardingStepViewDispatcher(this.step, 0));
                return null;
            case 1:
                this.presenter.withView(new CreateProfileStepAction(this.step, 0));
                return null;
            default:
                this.presenter.withView(new JourneyPlanStepAction(this.step, 0));
                return null;
        }
    }
}
