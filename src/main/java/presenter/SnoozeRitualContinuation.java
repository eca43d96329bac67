package presenter;

import app.ritual3.RitualPresenter;
import app.task.Continuation;
import app.task.Task;

import co.sylavik.shared.data.Ritual;

/**
 * Snoozes the loaded ritual by the given minutes and waits until the snooze is stored.
 */
public final class SnoozeRitualContinuation implements Continuation<Ritual, Void> {
    public final RitualPresenter presenter;
    public final int snoozeMinutes;

    public SnoozeRitualContinuation(RitualPresenter presenter, int snoozeMinutes) {
        this.presenter = presenter;
        this.snoozeMinutes = snoozeMinutes;
    }

    @Override
    public Void continueWith(Task<Ritual> task) throws Exception {
        presenter.ritual = task.getResult();
        presenter.snoozeRitual(snoozeMinutes).waitForCompletion();
        return null;
    }
}
