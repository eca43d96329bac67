/*
 * Keeps the current skill level for the skill screens and runs its operations as a background step
 * followed by a UI step. skillLevelCache is the shared state: BackgroundTask 0 marks it consumed
 * and persists it, and reload saves again under its uid.
 */
package app.skill3;

import app.analytics.AnalyticsTracker;
import app.login.ViewActionDispatcher;
import app.onboarding2.OnboardingContinuation;
import app.repository.GoalRepository;
import app.ritual3.ContinuationDispatcher;
import app.skill.SkillLevelCompleter;
import app.skill.SkillProgressUpdater;
import app.task.Task;
import app.today2.TaskCallable;
import app.work.tasks.MultiTask;

import co.sylavik.shared.data.SkillLevel;

public final class SkillLevelStore extends SkillLevelStoreBase {

    /**
     * Must be non-null when notifyChanged runs, since BackgroundTask 0 reads its flag without a
     * null check.
     */
    public SkillLevel skillLevelCache;
    public final AnalyticsTracker analytics;
    public final SkillLevelCompleter skillLevelCompleter;
    public final SkillProgressUpdater skillProgressUpdater;
    public final GoalRepository goalRepository;

    public SkillLevelStore(GoalRepository goalRepository, AnalyticsTracker analytics, SkillLevelCompleter skillLevelCompleter, SkillProgressUpdater skillProgressUpdater) {
        this.goalRepository = goalRepository;
        this.analytics = analytics;
        this.skillLevelCompleter = skillLevelCompleter;
        this.skillProgressUpdater = skillProgressUpdater;
    }

    @Override
    public Task<Void> loadSkillLevel() {
        // MultiTask 25 runs in the background, then ContinuationDispatcher 15 on the UI thread.
        return Task
                .callInBackground(new MultiTask(this, 25))
                .continueWith(new ContinuationDispatcher(this, 15), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public Task<Void> saveSkillLevel(String userGoalId) {
        // TaskCallable 14 gets the goal id in the background; OnboardingContinuation 9 gets it
        // again on the UI thread.
        return Task
                .callInBackground(new TaskCallable(14, this, userGoalId))
                .continueWith(new OnboardingContinuation(9, this, userGoalId), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public void notifyChanged() {
        // The true or false from BackgroundTask 0 reaches ViewActionDispatcher 17; nothing is
        // returned, so callers cannot wait for the save.
        Task.callInBackground(new BackgroundTask(this, 0))
                .subscribe(new ViewActionDispatcher(this, 17));
    }

    /** Loads the cached level again by its id; nothing is loaded yet when there is none. */
    @Override
    public void reload() {
        if (skillLevelCache != null) {
            // The task from saveSkillLevel is not kept, so reload gives no way to wait for it.
            saveSkillLevel(skillLevelCache.getUid());
        }
    }

}
