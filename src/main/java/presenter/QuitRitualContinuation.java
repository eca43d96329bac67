package presenter;

import app.ritual3.RitualPresenter;
import app.task.Continuation;
import app.task.Task;

import co.sylavik.shared.data.Ritual;

/**
 * Quits the loaded ritual when its alarm is stopped: the ritual is skipped, and this waits until
 * the skip is stored.
 */
public final class QuitRitualContinuation implements Continuation<Ritual, Void> {
    public final RitualPresenter presenter;
    public final int kind;

    public QuitRitualContinuation(RitualPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Void continueWith(Task<Ritual> task) throws Exception {
        presenter.ritual = task.getResult();
        presenter.skipRitual().waitForCompletion();
        return null;
    }
}
