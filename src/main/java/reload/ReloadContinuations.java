package reload;

import app.task.Continuation;
import app.task.Task;
import today.TodayPresenter;

/**
 * Continuations after a skill track sync, picked by kind. Kind 2 refreshes the feed when the
 * caller asked for a reload, and otherwise ends the chain.
 */
public final class ReloadContinuations implements Continuation {
    public final TodayPresenter presenter;
    public final String dravoVioId;
    public final boolean reload;
    public final int kind;

    public ReloadContinuations(TodayPresenter presenter, String dravoVioId, boolean reload, int kind) {
        this.presenter = presenter;
        this.dravoVioId = dravoVioId;
        this.reload = reload;
        this.kind = kind;
    }

    @Override
    public final Task continueWith(Task task) {
        switch (kind) {
            case 2:
                return reload ? presenter.refreshFeed() : Task.forResult(null);
            default:
                throw new IllegalStateException("Unknown ReloadContinuations kind " + kind);
        }
    }
}
