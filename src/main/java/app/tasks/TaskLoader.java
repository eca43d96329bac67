package app.tasks;

import app.repository.ChallengeRepository;
import app.skill3.BackgroundTask;
import app.today2.TaskCallable;

import app.task.k_2;

public final class TaskLoader extends TaskRequest {
    public final ChallengeRepository api;

    public TaskLoader(ChallengeRepository api) {
        this.api = api;
    }

    @Override
    public void loadByName(String id) {
        // The named load continues with ResultHandler kind 1 and the default load with kind 0, so
        // the two paths notify the view with different actions.
        k_2.c(new TaskCallable(18, this, id)).C(new ResultHandler(this, 1), k_2.j, null);

    }

    @Override
    public void loadDefault() {
        k_2.c(new BackgroundTask(this, 2)).C(new ResultHandler(this, 0), k_2.j, null);

    }
}
