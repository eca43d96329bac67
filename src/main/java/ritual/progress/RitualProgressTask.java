/*
 * Runs one presenter action on the thread that calls it: taskId 0 runs loadGoldenTriangle, and any
 * other id shows the completed state on the attached view.
 */
package ritual.progress;

import java.util.concurrent.Callable;

public final class RitualProgressTask implements Callable {

    public final RitualProgressPresenterImpl presenter;

    public final int taskId;

    public RitualProgressTask(RitualProgressPresenterImpl presenter,int taskId) {
        this.taskId = taskId;
        this.presenter=presenter;
    }

    @Override
    public final Object call() {
        switch (taskId) {
            case 0:
                presenter.loadGoldenTriangle();
                break;
            default:
                presenter.withView(RitualProgressView::showCompleted);
                break;
        }
        return null;
    }
}
