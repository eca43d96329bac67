package taskaction;

import java.util.Optional;

import app.home.RitualCongratView;
import app.task.Task2;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import presenter.BasePresenter;

/**
 * View action chosen by kind. Kind 4 (CongratPresenterImpl's reinforcement) shows the congrat
 * screen the background lookup found; an empty result shows nothing.
 */
public final class TaskAction implements BasePresenter.ViewAction<RitualCongratView> {
    public final int kind;
    public final Task2 task;

    public TaskAction(int kind, Task2 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void accept2(RitualCongratView view) {
        Optional optional = (Optional) task.getResult();
        if (optional != null && optional.isPresent()) {
            view.showScreen((Screen) optional.get());
        }
    }
}
