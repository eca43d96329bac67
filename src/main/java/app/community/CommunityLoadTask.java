/*
 * Runs after the loading task and reacts in one of three ways. A faulted task is only logged.
 * Otherwise, if both the community and progress captures hold values, the presenter and all three
 * captures go to the view as CoachingTask 4. If either is empty, a debug-only crash is raised.
 */
package app.community;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.RuntimeAssert;

import app.task.Continuation;
import app.task.Capture;
import app.task.SetOnceCapture;
import app.task.Task;

import presenter.BasePresenter;

import coaching2.CoachingTask;

/**
 * Shows the community view once the data it needs has been loaded.
 */
public final class CommunityLoadTask implements Continuation {

    public final UpsellDeeplinkPresenter presenter;
    public final Capture communityData;
    public final Capture progressData;
    public final Capture featureData;

    public CommunityLoadTask(UpsellDeeplinkPresenter presenter, SetOnceCapture communityData, SetOnceCapture progressData, SetOnceCapture featureData) {
        this.presenter = presenter;
        this.communityData = communityData;
        this.progressData = progressData;
        this.featureData = featureData;
    }

    @Override
    public final Object continueWith(Task task) {
        Capture featureData = this.featureData;
        BasePresenter view = this.presenter;
        view.getClass();
        // On failure, nothing reaches the view and null is returned.
        if (task.isFaulted()) {
            Ln.i("CommunityPresenter", task.getError(),
                    "could not load data needed to show Community View");
        } else {
            // featureData is not checked, so it may still be empty when passed on.
            if (communityData.hasValue() && progressData.hasValue()) {
                view.withView(new CoachingTask(view,communityData,progressData,featureData, 4));
            } else {
                RuntimeAssert.crashInDebug("Could not display Community Tab %s %s %s", communityData.toString(), featureData, progressData.toString());
            }
        }
        return null;
    }
}
