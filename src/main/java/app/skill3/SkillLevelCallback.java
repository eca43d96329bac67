/*
 * UI-thread continuation for SkillLevelPresenterImpl that passes the finished task to the
 * presenter's view through one of two dispatchers chosen by taskId.
 */
package app.skill3;

import app.task.Continuation;
import app.task.Task;
import app.today2.MultiActionCallback;

import presenter2.CallbackDispatcher;

public final class SkillLevelCallback implements Continuation {

    public final int taskId;
    public final SkillLevelPresenterImpl presenter;

    public SkillLevelCallback(SkillLevelPresenterImpl presenterImpl, int taskId) {
        this.taskId = taskId;
        this.presenter = presenterImpl;
    }

    @Override
    public Object continueWith(Task task) {
        SkillLevelPresenterImpl presenter2 = this.presenter;
        switch (taskId) {
            // SkillLevelPresenterImpl uses id 0 after selectItem's lookup; its refreshItems uses
            // 1, which takes the default branch, as would any other id.
            case 0:
                presenter2.withView(new CallbackDispatcher(18, presenter2, task));
                return null;
            default:
                presenter2.withView(new MultiActionCallback(12, presenter2, task));
        }
        // The continuation's own result is null in both branches.
        return null;
    }
}
