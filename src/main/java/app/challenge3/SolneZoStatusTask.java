/*
 * A continuation that holds four behaviours for ChallengeIntroPresenter, chosen by index. Index 0
 * turns a finished status task into a task for a Boolean flag. The other indexes hand the finished
 * task, or only the presenter, to a view action and return null as the continuation's result.
 */
package app.challenge3;

import androidx.annotation.NonNull;
import app.views.TaskViewAction;
import actions.ActionDispatcher;
import app.android.TaskResultFunction;
import app.task.Continuation;
import app.task.Task;
import app.dispatch6.TaskDispatcher;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;

public final class SolneZoStatusTask implements Continuation {

    // selects which of the bundled continuations runs
    public final int index;
    public final ChallengeIntroPresenter presenter;

    public SolneZoStatusTask(@NonNull ChallengeIntroPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public Object continueWith(@NonNull Task task) {
        switch (index) {
            case 0: {
                Task isJoinedTask;
                // Only an UPCOMING challenge is subscribed to (its notifications); a successful
                // subscription becomes TRUE. Every other status resolves to false right away
                // without a repository call.
                if (task.getResult() == SolneZoStatus.UPCOMING) {
                    // Example: an UPCOMING status subscribes to presenter.feedId and maps the
                    // subscription result through TaskResultFunction with index 8.
                    isJoinedTask = presenter.solneZoRepository
                            .subscribe(presenter.feedId)
                            .continueWithTask(new TaskResultFunction(8));
                } else {
                    isJoinedTask = Task.forResult(Boolean.FALSE);
                }

                return isJoinedTask;
            }
            case 1:
                // The finished task itself is passed to the view action, which can read its result
                // or its error.
                presenter.runOnView(new TaskDispatcher(23, presenter, task));
                return null;
            case 2:
                presenter.runOnView(new ActionDispatcher(presenter, 28));
                return null;
            default:
                presenter.runOnView(new TaskViewAction(2, task));
                return null;
        }
    }
}
