package app.results;

import app.challenge.MainView;
import app.task.Task2;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import java.util.List;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Hands a finished task's result to the weekly challenge presenter's MainView; kind picks the
 * call (6: the skill level WeeklyChallengePresenter.loadConfig loaded, 7: the tabs loaded when
 * no weekly challenge feed is configured).
 */
public final class TaskResultAction implements BasePresenter.ViewAction {
    public final int kind;
    public final Task2 task;

    public TaskResultAction(int kind, Task2 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        MainView mainView = (MainView) view;
        switch (this.kind) {
            case 6:
                mainView.showHabit((SkillLevel) this.task.getResult());
                return;
            case 7:
                mainView.showTabs((List<Tab>) this.task.getResult());
                return;
            default:
                throw new IllegalStateException("TaskResultAction: no view call for kind " + this.kind);
        }
    }
}
