/*
 * Shows sign-contract and video onboarding steps, and matches web-view rule conditions against its
 * own stored step. Kind 1 tracks the contract-viewed event and then shows the contract. Any other
 * kind dismisses the view and fetches the video URL through a TodayCallable task. The result of
 * that task goes to ResultContinuation kind 24 on the UI thread, together with the presenter, the
 * step and the URL.
 */
package app.onboarding2;

import app.async.ResultContinuation;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepSignContract;
import co.sylavik.shared.data.OnboardingStepVideo;
import onboarding4.OnboardingStepFinder;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.task.Task2;
import app.today2.TodayCallable;

public final class VideoStepAction implements OnboardingStepFinder.StringMatcher, BasePresenter.ViewAction {
    public final OnboardingPresenter presenter;
    public final OnboardingStep step;
    public final int kind;

    public VideoStepAction(OnboardingPresenter onboardingPresenter, OnboardingStep onboardingStep, int i) {
        this.kind = i;
        this.presenter = onboardingPresenter;
        this.step = onboardingStep;
    }

    @Override // onboarding4.OnboardingStepFinder.StringMatcher
    public final boolean matches(String str) {
        return this.presenter.webViewRuleWrapper.evaluateCondition(this.step, this.presenter.onboarding, str);
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed screenNamed) {
        switch (kind) {
            case 1:
            OnboardingView onboardingView2 = (OnboardingView) screenNamed;
                OnboardingPresenter onboardingPresenter = presenter;
                onboardingPresenter.getClass();
                onboardingPresenter.trackEventWithId("Contract Onboarding Viewed", step.getStepId());
                OnboardingStepSignContract onboardingStepSignContract = (OnboardingStepSignContract) step;
                onboardingView2.showSignContract(onboardingStepSignContract);
                return;
            default:
            OnboardingView onboardingView3 = (OnboardingView) screenNamed;
                OnboardingPresenter onboardingPresenter2 = presenter;
                onboardingPresenter2.getClass();
                OnboardingStepVideo onboardingStepVideo = (OnboardingStepVideo) step;
                // The dismiss comes before the fetch starts, and this branch never calls a show
                // method for the video itself.
                onboardingView3.dismiss();
                // getUrlToFetch is called with false, and the same URL string goes both to the
                // callable and to the continuation.
                final String urlToFetch = onboardingStepVideo.getUrlToFetch(false);
                Task2.call(new TodayCallable(3, onboardingPresenter2, urlToFetch)).continueWith(new ResultContinuation(24, onboardingPresenter2, onboardingStepVideo, urlToFetch), Task2.UI_THREAD_EXECUTOR);
                return;
        }
    }
}
