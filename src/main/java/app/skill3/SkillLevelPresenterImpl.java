/*
 * SkillListPresenter for skill levels in which each task method runs a background callable
 * followed by a continuation on Task.UI_THREAD_EXECUTOR, with the work picked by numeric kind on
 * shared dispatcher classes. None of these methods return their task, so callers cannot wait on
 * them. The two injected fields are what BackgroundTask 1 reads to find the last unlocked goal.
 */
package app.skill3;

import app.repository.AppComponent;
import app.ritual3.ContinuationDispatcher;
import app.storage.UserStorage;
import app.task.Task;
import app.today2.TaskCallable;
import app.work.tasks.MultiTask;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.SkillLevel;

public final class SkillLevelPresenterImpl extends SkillListPresenter {

    /**
     * BackgroundTask 1 reads lastUnlockedSkillGoal from this storage's store.
     */
    public final UserStorage skillLevelStore;
    /**
     * BackgroundTask 1 looks the goal up through its getGoalRepository.
     */
    public final AppComponent skillLevelRepository;

    public SkillLevelPresenterImpl(AppComponent skillLevelRepository, UserStorage skillLevelStore) {
        this.skillLevelRepository = skillLevelRepository;
        this.skillLevelStore = skillLevelStore;
    }

    @Override
    public void loadItems() {
        Task
                .callInBackground(new MultiTask(this, 26))
                .continueWith(new ContinuationDispatcher(this, 16), Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * Example: a null result, or a level whose uid is null, is logged and shows the error; only a
     * level with a uid reaches showSkill.
     */
    public static void showSkillLevel(SkillItemView view, Task<SkillLevel> task) {
        SkillLevel skillLevel = task.getResult();
        if (skillLevel != null && skillLevel.getUid() != null) {
            Ln.d("SkillLevelPresenter", "Showing SkillLevel=" + skillLevel);
            view.showSkill(skillLevel);
        } else {
            Ln.e("SkillLevelPresenter", "No valid SkillLevel could be found. SkillLevel=" + skillLevel);
            view.showError();
        }
    }

    @Override
    public void selectItem(String skillLevelId) {
        // The id goes to TaskCallable 15 in the background; SkillLevelCallback 0 hands the result
        // to CallbackDispatcher 18.
        Task
                .callInBackground(new TaskCallable(15, this, skillLevelId))
                .continueWith(new SkillLevelCallback(this, 0), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public void refreshItems() {
        // BackgroundTask 1 yields the goal or null; SkillLevelCallback 1 passes the task on to
        // MultiActionCallback 12.
        Task
                .callInBackground(new BackgroundTask(this, 1))
                .continueWith(new SkillLevelCallback(this, 1), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public void showSkillItem(SkillLevel skillLevel) {
        // This TaskCallable is the app.community class, not the app.today2 one imported above.
        Task
                .callInBackground(new app.community.TaskCallable(16, this, skillLevel))
                .continueWith(new app.continuations.TaskContinuation(25, this, skillLevel), Task.UI_THREAD_EXECUTOR, null);
    }

}
