/*
 * View action that reads a finished task's result and applies it to one of six views chosen by
 * kind: the circle feed refresh end, an interstitial count, a coaching screen, a ritual progress
 * list, an onboarding dravovio or the dravovio list's loading state. Each case casts the result to
 * the type its view expects, so a result of another type throws ClassCastException.
 */
package actions;

import co.sylavik.shared.ruleengine.data.congrat.Screen;

import co.sylavik.shared.data.Dravovio;

import com.google.common.collect.o2_2;

import app.deferred.DeferredPostView;
import ritual.progress.RitualProgressView;
import app.dravovio.list.DravoVioListView;
import app.coaching.presenter.CoachingView;
import app.onboarding2.OnboardingView;
import app.onboarding2.OnboardingPresenter;
import interstitial.InterstitialView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.task.Task;

import java.util.List;
import java.util.Optional;

public final class ViewUpdater implements BasePresenter.ViewAction {

    public final int kind;

    public final Task task;

    public ViewUpdater(int i, Task task2) {
        this.kind = i;
        this.task = task2;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        int i = this.kind;
        Task task2 = this.task;
        // Kinds 0 to 4 each have their own case; any other value is treated as the dravovio list.
        switch (i) {
            case 0:
                DeferredPostView deferredPostView = (CircleFeedView) screenNamed;
                // Refreshing stops in both cases. A non-null result shows the content, and null
                // only notifies that the data changed.
                deferredPostView.setRefreshing2(false);
                if (task2.getResult() != null) {
                    deferredPostView.showContent();
                    return;
                } else {
                    deferredPostView.notifyDataChanged();
                    return;
                }
            case 1:
                ((InterstitialView) screenNamed).updateCount((Integer) task2.getResult());
                return;
            case 2:
                CoachingView coachingView = (CoachingView) screenNamed;
                // An empty Optional leaves the coaching view unchanged.
                if (((Optional) task2.getResult()).isPresent()) {
                    coachingView.openScreen((Screen) ((Optional) task2.getResult()).get());
                    return;
                }
                return;
            case 3:
                ((RitualProgressView) screenNamed).showProgressList((List) task2.getResult());
                return;
            case 4:
                OnboardingView onboardingView = (OnboardingView) screenNamed;
                o2_2 ignored = OnboardingPresenter.ignoredStepTypes;
                // The result must be a non-null Dravovio. The uid and the title both come from
                // it.
                onboardingView.openDravoVio(((Dravovio) task2.getResult()).getUid(), ((Dravovio) task2.getResult()).getTitle());
                return;
            default:
                ((DravoVioListView) screenNamed).setLoadingVisible((Boolean) task2.getResult());
                return;
        }
    }
}
