/*
 * Shows interstitial, end and questions onboarding steps on an OnboardingView, chosen by kind.
 * Kind 0 is an interstitial and kind 1 the end step, and each of these is tracked after it is
 * shown; StepDispatchCallable's default branch creates kind 1. Any other kind handles a questions
 * step, passes along the type of every presenter step, and skips the step when no questions are
 * left to show.
 */
package app.onboarding2;

import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepEnd;
import co.sylavik.shared.data.OnboardingStepInterstitial;
import co.sylavik.shared.data.OnboardingStepQuestions;
import co.sylavik.shared.data.enums.StepState;
import app.database.MiscUtils;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public final class ShowStepAction implements BasePresenter.ViewAction {
    public final OnboardingPresenter presenter;
    public final OnboardingStep step;
    public final int kind;

    public ShowStepAction(OnboardingPresenter onboardingPresenter, OnboardingStep onboardingStep, int i) {
        this.kind = i;
        this.presenter = onboardingPresenter;
        this.step = onboardingStep;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed screenNamed) {
        switch (kind) {
            case 0:
            OnboardingView onboardingView = (OnboardingView) screenNamed;
                OnboardingPresenter onboardingPresenter = presenter;
                onboardingPresenter.getClass();
                OnboardingStepInterstitial onboardingStepInterstitial = (OnboardingStepInterstitial) step;
                onboardingView.showInterstitial(onboardingStepInterstitial);
                // Tracking happens after the view call here, while the writing and contract steps
                // in the other actions are tracked before they are shown.
                onboardingPresenter.trackEventWithId("Show Interstitial Onboarding", onboardingStepInterstitial.getStepId());
                return;
            case 1:
            OnboardingView onboardingView2 = (OnboardingView) screenNamed;
                OnboardingPresenter onboardingPresenter2 = presenter;
                onboardingPresenter2.getClass();
                OnboardingStepEnd onboardingStepEnd = (OnboardingStepEnd) step;
                onboardingView2.showEnd(onboardingStepEnd);
                onboardingPresenter2.trackEventWithId("Showed End Step Onboarding", onboardingStepEnd.getStepId());
                return;
            default:
                OnboardingView onboardingView3 = (OnboardingView) screenNamed;
                OnboardingPresenter onboardingPresenter3 = presenter;
                onboardingPresenter3.getClass();
                OnboardingStepQuestions onboardingStepQuestions = (OnboardingStepQuestions) step;
                ArrayList arrayList = new ArrayList();
                // Types are collected in step order, one per step, with duplicates kept, so three
                // steps give a list of three types in the same order.
                Iterator it = onboardingPresenter3.steps.iterator();
                while (it.hasNext()) {
                    arrayList.add(((OnboardingStep) it.next()).getType());
                }
                // Premium users get the questions passed through MiscUtils.filterStream kind 29
                // into a new list; other users get the step's own list.
                List questions = onboardingPresenter3.userProfile.isPremium() ? (List) MiscUtils.filterStream(29, onboardingStepQuestions.getQuestions().stream()).collect(Collectors.toList()) : onboardingStepQuestions.getQuestions();
                // An empty list, whether it started empty or the premium filter emptied it, marks
                // the step SKIPPED and moves on instead of showing it.
                if (questions.isEmpty()) {
                    onboardingPresenter3.loadNextStep(StepState.SKIPPED);
                } else {
                    onboardingView3.showQuestions(questions, arrayList);
                }
                return;
        }
    }
}
