/*
 * Continuation run on the UI thread after CompleteRitualCall finishes; it hands the finished task
 * to the presenter's view as a RitualCompletedAction.
 */
package app.home;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import app.task.Continuation2;
import app.task.Task2;

public final class CompleteRitualCallback implements Continuation2 {
    public final CongratPresenterImpl presenter;
    public final Ritual ritual;
    public final int count;
    public final boolean force;
    public final UserHabit user;

    public CompleteRitualCallback(CongratPresenterImpl presenter, Ritual ritual, int count, UserHabit user) {
        this.presenter = presenter;
        this.ritual = ritual;
        this.count = count;
        // Always false from this constructor, so RitualCompletedAction runs its whole path instead
        // of stopping after the ritual result.
        this.force = false;
        this.user = user;
    }

    @Override
    public final Object continueWith(Task2 task) {
        presenter.withView(new RitualCompletedAction(count, ritual, user, presenter, task, force));
        return null;
    }
}
