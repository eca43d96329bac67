/*
 * Continuation for the presenter's tasks. Index 0 passes the task's Ritual result to use() and
 * returns use()'s task, as in loadRoutineById. Any other index ignores the result and posts
 * RoutineViewNotifier 1, which calls onItemsChanged with entries and hasPending, as after
 * updateItem.
 */
package app.routine;

import co.sylavik.shared.data.Ritual;

import app.task.Continuation2;
import app.task.Task2;

public final class RoutineTaskRunner implements Continuation2 {

    public final int index;

    public final RoutinePresenter presenter;

    public RoutineTaskRunner(RoutinePresenter routinePresenter, int index) {
        this.index = index;
        this.presenter = routinePresenter;
    }

    @Override
    public final Object continueWith(Task2 task2) {
        int index = this.index;
        RoutinePresenter routinePresenter = this.presenter;
        switch (index) {
            case 0:
                return routinePresenter.use((Ritual) task2.getResult());
            default:
                routinePresenter.runOnView(new RoutineViewNotifier(routinePresenter, 1));
                return null;
        }
    }
}
