/*
 * Chooses, on the view, what opening a weekly challenge shows once the presenter's lookup task has
 * a result. With no result or a false show condition, the presenter runs a download dialog and can
 * log an analytics event first. Otherwise a free challenge opens as a link by its uid, and any
 * other challenge shows the profile. All inputs are fixed in the constructor, and the task and
 * condition are read only when accept2 runs.
 */
package app.challenge;

import app.analytics.AnalyticsEvent;

import co.sylavik.shared.data.Dravovio;

import createpost.PostActionHandler;

import java.util.Optional;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.task.Capture;
import app.task.Task2;

public final class WeeklyChallengeDialogAction implements BasePresenter.ViewAction {
    public final WeeklyChallengePresenter presenter;
    public final Task2 dataTask;
    public final Capture showCondition;
    public final String feedId;
    public final boolean trackAnalytics;
    public final boolean dismissable;
    public final Optional trackIdOpt;

    public WeeklyChallengeDialogAction(WeeklyChallengePresenter weeklyChallengePresenter, Capture capture, Task2 task2, String str, Optional optional, boolean z, boolean z2) {
        this.presenter = weeklyChallengePresenter;
        this.dataTask = task2;
        this.showCondition = capture;
        this.feedId = str;
        this.trackAnalytics = z;
        this.dismissable = z2;
        this.trackIdOpt = optional;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        // The cast assumes the presenter runs this action only on a MainView.
        MainView mainView = (MainView) view;
        WeeklyChallengePresenter weeklyChallengePresenter = this.presenter;
        weeklyChallengePresenter.getClass();
        Dravovio dravovio = (Dravovio) this.dataTask.getResult();
        Optional optional = this.trackIdOpt;
        // Example: a loaded, non-free result with the condition true skips this branch and the
        // free check and reaches showProfile.
        if (dravovio == null || !((Boolean) this.showCondition.getValue()).booleanValue()) {
            if (this.trackAnalytics) {
                AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Id", this.feedId);
                weeklyChallengePresenter.navigationState.trackEventWithProperties("Weekly Challenge Download Dialog Showed", eventParams);
            }
            weeklyChallengePresenter.runOnView(new PostActionHandler(this.feedId, this.dismissable, optional, 5));
        } else if (dravovio.isFreeChallenge()) {
            mainView.openLink(dravovio.getUid(), optional);
        } else {
            mainView.showProfile(dravovio);
        }
    }
}
