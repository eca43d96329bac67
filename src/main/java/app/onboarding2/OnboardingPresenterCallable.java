/*
 * Posts one view action for an onboarding step when called and always returns null. Kind 0 builds
 * a VideoStepAction with the presenter, and any other kind builds StepDisplayAction kind 1 with
 * only the step.
 */
package app.onboarding2;

import co.sylavik.shared.data.OnboardingStep;

import java.util.concurrent.Callable;

public final class OnboardingPresenterCallable implements Callable
{
    public final int kind;
    public final OnboardingPresenter presenter;
    public final OnboardingStep step;

    public OnboardingPresenterCallable(final OnboardingPresenter onboardingPresenter, OnboardingStep step, int i)
    {
        this.kind = i;
        this.presenter = onboardingPresenter;
        this.step = step;
    }

    @Override
    public final Object call()
    {
        final int id = this.kind;
        final OnboardingStep step = this.step;
        final OnboardingPresenter onboardingPresenter = this.presenter;
        switch (id)
        {
            case 0:
                {
                    onboardingPresenter.updateView(new VideoStepAction(onboardingPresenter, step, 2));
                    return null;
                }
            // Every kind other than 0 lands here, so a misnumbered kind silently shows the generic
            // step display.
            default:
                {
                    onboardingPresenter.updateView(new StepDisplayAction(step, 1));
                    return null;
                }
        }
    }
}
