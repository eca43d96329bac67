package app.onboarding2;

import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepWriting;

import java.util.concurrent.Callable;

/**
 * Posts the view action that shows one step type (OnboardingPresenter.handleStep picks the kind
 * from the step's type) and returns null: 1 multi-choice goal, 2 questions, 3 writing,
 * 4 interstitial. Kind 0 (the challenge step, in the background) returns the step's input.
 */
public final class OnboardingStepChallengeTask implements Callable {
    public final OnboardingPresenter presenter;
    public final OnboardingStep step;
    public final int kind;

    public OnboardingStepChallengeTask(OnboardingPresenter onboardingPresenter, OnboardingStep onboardingStep, int i) {
        this.kind = i;
        this.presenter = onboardingPresenter;
        this.step = onboardingStep;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0:
                // The challenge step's input (its live feed or fallback track), resolved once for
                // the onboarding as its applied tracking reads it.
                return this.presenter.alnoTraVerifier.getOrResolveInput(this.presenter.onboarding.getId(),
                        java.util.Optional.of((co.sylavik.shared.data.OnboardingStepChallenge) this.step)).get();
            case 1:
                this.presenter.withView(new OnboardingStepViewDispatcher(this.step, 1));
                return null;
            case 2:
                // ShowStepAction's default kind shows the questions step.
                this.presenter.withView(new ShowStepAction(this.presenter, this.step, 2));
                return null;
            case 3:
                final OnboardingStepWriting writingStep = (OnboardingStepWriting) this.step;
                this.presenter.withView(view -> view.showWriting(writingStep));
                return null;
            case 4:
                this.presenter.withView(new ShowStepAction(this.presenter, this.step, 0));
                return null;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
