/*
 * Handles writing and script onboarding steps for the presenter, and matches web-view rule
 * conditions against its own stored step, not the presenter's current one. In accept2, kind 1
 * tracks and shows a writing step. Every other kind, including the kind 2 that
 * StepDispatchCallable uses, handles a script step, which runs only when the session holds a key
 * built from its script name.
 */
package app.onboarding2;

import app.analytics.AnalyticsEvent;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepScript;
import co.sylavik.shared.data.OnboardingStepWriting;
import onboarding4.OnboardingStepFinder;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.task.Task2;
import app.today2.TaskCallable;

public final class ScriptStepAction implements OnboardingStepFinder.StringMatcher, BasePresenter.ViewAction {
    public final OnboardingPresenter presenter;
    public final OnboardingStep step;
    public final int kind;

    public ScriptStepAction(OnboardingPresenter onboardingPresenter, OnboardingStep onboardingStep, int i) {
        this.kind = i;
        this.presenter = onboardingPresenter;
        this.step = onboardingStep;
    }

    @Override // onboarding4.OnboardingStepFinder.StringMatcher
    public final boolean matches(String str) {
        // Evaluating against the stored step keeps the result tied to the step this action was
        // made for, even after the presenter has moved on.
        return this.presenter.webViewRuleWrapper.evaluateCondition(this.step, this.presenter.onboarding, str);
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed screenNamed) {
        switch (kind) {
            case 1:
            OnboardingView onboardingView = (OnboardingView) screenNamed;
                OnboardingPresenter onboardingPresenter = presenter;
                onboardingPresenter.getClass();
                // The writing event is tracked before the view is asked to show the step.
                onboardingPresenter.trackEventWithId("Showed Writing Onboarding", step.getStepId());
                OnboardingStepWriting onboardingStepWriting = (OnboardingStepWriting) step;
                onboardingView.showWriting(onboardingStepWriting);
                return;
            default:
            OnboardingView onboardingView2 = (OnboardingView) screenNamed;
                OnboardingPresenter onboardingPresenter2 = presenter;
                onboardingPresenter2.getClass();
                OnboardingStepScript onboardingStepScript = (OnboardingStepScript) step;
                // For example, a script named intro is looked up under the key script_intro.
                String concat = "script_" + onboardingStepScript.getScriptName();
                if (onboardingPresenter2.sessionManager.hasKey(concat)) {
                    // The callable's result is handled by OnboardingContinuation kind 4 on the UI
                    // thread executor, whichever thread ran the callable.
                    Task2.call(new TaskCallable(7, onboardingPresenter2, onboardingStepScript)).continueWith(new OnboardingContinuation(4, onboardingPresenter2, onboardingStepScript), Task2.UI_THREAD_EXECUTOR);
                    return;
                }
                // With no session entry, onboarding moves on to the next step and the script is
                // reported as skipped, not shown.
                onboardingPresenter2.goToNextStep();
                // Params for the skip event are built from the script step through the presenter's
                // static helper.
                AnalyticsEvent.EventParams eventParams = OnboardingPresenter.createScriptEventParams(onboardingStepScript);
                onboardingPresenter2.analytics.trackEventWithProperties("Skipped Script Onboarding", eventParams);
                return;
        }
    }
}
