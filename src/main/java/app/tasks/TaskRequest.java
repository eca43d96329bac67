package app.tasks;

import presenter.BasePresenter;

/**
 * Presenter contract for loading one Dravovio into a TaskView, either by name or by default.
 */
public abstract class TaskRequest extends BasePresenter<TaskView> {
    public abstract void loadByName(String async);

    public abstract void loadDefault();
}
