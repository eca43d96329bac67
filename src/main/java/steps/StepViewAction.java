/*
 * Wraps an onboarding step for later use on the onboarding view: the constructor only stores kind,
 * presenter and step, and accept2 picks the view call by kind and casts the step to the type that
 * kind needs.
 */
package steps;

import app.onboarding2.OnboardingPresenter;
import app.onboarding2.OnboardingView;
import co.sylavik.shared.data.OnboardingStepWebView;
import presenter.BasePresenter;

/**
 * View action of an onboarding step. Kind 10 shows a web-view step (app.today2.TodayCallable 2).
 */
public final class StepViewAction implements BasePresenter.ViewAction<OnboardingView> {
    public final int kind;
    public final OnboardingPresenter presenter;
    /**
     * Untyped; kind 10 casts it to OnboardingStepWebView, so a step of any other type throws
     * ClassCastException in accept2.
     */
    public final Object step;

    public StepViewAction(int kind, OnboardingPresenter presenter, Object step) {
        this.kind = kind;
        this.presenter = presenter;
        this.step = step;
    }

    @Override
    public final void accept2(OnboardingView view) {
        switch (kind) {
            case 10:
                view.showWebView((OnboardingStepWebView) step);
                return;
            // An unknown kind is caught only when the action runs, not when it is built.
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
