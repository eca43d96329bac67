package ritual;

import app.repository.ChallengeRepository;
import app.tasks.TaskView;

import presenter.BasePresenter;

/**
 * Looks a skill track up by id for a TaskView, as TaskLoader does: app.today2.TaskCallable kind 17
 * reads it from ritualStore, and app.sync4.OperationContinuation kind 1 hands the finished lookup to
 * the view. app.repository.ComponentFactory builds it from the challenge store.
 */
public final class RitualLookup extends BasePresenter<TaskView> {
    public final ChallengeRepository ritualStore;

    public RitualLookup(ChallengeRepository ritualStore) {
        this.ritualStore = ritualStore;
    }
}
