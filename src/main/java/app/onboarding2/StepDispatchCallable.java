/*
 * A Callable that queues one view action for its stored step and returns null, so it can run as a
 * task. Each kind maps to a fixed action and kind: 0 to StepDisplayAction 0 (notification alert),
 * 1 to VideoStepAction 1 (sign contract), 2 to ScriptStepAction 2 (script step), and any other to
 * ShowStepAction 1 (end step). The step must match the type that the chosen action casts it to.
 */
package app.onboarding2;

import co.sylavik.shared.data.OnboardingStep;

import java.util.concurrent.Callable;

public final class StepDispatchCallable implements Callable {
    public final OnboardingPresenter presenter;
    public final OnboardingStep step;
    public final int kind;

    public StepDispatchCallable(OnboardingPresenter onboardingPresenter, OnboardingStep onboardingStep, int i) {
        this.kind = i;
        this.presenter = onboardingPresenter;
        this.step = onboardingStep;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0:
                this.presenter.getClass();
                this.presenter.withView(new StepDisplayAction(this.step, 0));
                return null;
            case 1:
                this.presenter.getClass();
                this.presenter.withView(new VideoStepAction(this.presenter, this.step, 1));
                return null;
            case 2:
                this.presenter.getClass();
                this.presenter.withView(new ScriptStepAction(this.presenter, this.step, 2));
                return null;
            default:
                this.presenter.getClass();
                this.presenter.withView(new ShowStepAction(this.presenter, this.step, 1));
                return null;
        }
    }
}
