package app.callbacks3;

import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.task.Task2;
import app.welvodex.ChallengesPresenter;

/**
 * Reloads the challenge list after a delay in milliseconds (0 reloads on the next turn); the
 * challenge list's load callback dispatches it to retry a failed load and to refresh once more
 * while content is still downloading.
 */
public final class DelayedReload implements Action {
    public final ChallengesPresenter presenter;
    public final long delayMillis;

    public DelayedReload(ChallengesPresenter presenter, long delayMillis) {
        this.presenter = presenter;
        this.delayMillis = delayMillis;
    }

    @Override
    public void apply2(MviContainer container) {
        Task2.delay(delayMillis).continueWith(task -> {
            presenter.refresh();
            return null;
        });
    }
}
