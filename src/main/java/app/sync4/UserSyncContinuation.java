/*
 * Runs after a task that yields a Dravovio and shows it only once: when it is completed and the UI
 * storage still flags its uid, the flag is cleared and a HabitSyncAction with selector 1 goes to
 * the presenter's view.
 */
package app.sync4;

import app.home.HabitSyncAction;

import co.sylavik.shared.data.Dravovio;

import app.task.Continuation;
import app.task.Task;

public final class UserSyncContinuation implements Continuation {
    public final ProfileSyncPresenter presenter;

    @Override
    public final Object continueWith(Task task) throws Exception {
        // The antecedent result must be a non-null Dravovio; a null result throws
        // NullPointerException here.
        final Dravovio skiltrack = (Dravovio) task.getResult();
        if (!skiltrack.isCompleted() || !this.presenter.uiStorage.shouldShowCompletedTrack(skiltrack.getUid())) {
            return null;
        }
        // Clearing the flag before notifying means a later run for the same uid returns early.
        this.presenter.uiStorage.clearShouldShowCompletedTrack(skiltrack.getUid());
        this.presenter.withView(new HabitSyncAction(skiltrack, 1));
        return null;
    }

    public UserSyncContinuation(ProfileSyncPresenter profileSyncPresenter) {
        this.presenter = profileSyncPresenter;
    }
}
