/*
 * Presenter that runs a load in the background with Task2 and continues on
 * Task2.UI_THREAD_EXECUTOR with a ResultHandler bound to itself. Loading by name uses handler kind
 * 1 and the default load uses kind 0, so the two paths post different view updates.
 */
package app.tasks;

import app.repository.ChallengeRepository;
import app.skill3.BackgroundTask;
import app.today2.TaskCallable;

import app.task.Task2;

public final class TaskLoader extends TaskRequest {
    public final ChallengeRepository challengeRepository;

    public TaskLoader(ChallengeRepository challengeRepository) {
        this.challengeRepository = challengeRepository;
    }

    @Override
    public void loadByName(String id) {
        Task2.callInBackground(new TaskCallable(18, this, id)).continueWith(new ResultHandler(this, 1), Task2.UI_THREAD_EXECUTOR, null);

    }

    @Override
    public void loadDefault() {
        Task2.callInBackground(new BackgroundTask(this, 2)).continueWith(new ResultHandler(this, 0), Task2.UI_THREAD_EXECUTOR, null);

    }
}
