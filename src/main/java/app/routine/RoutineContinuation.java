package app.routine;

import co.sylavik.shared.data.Ritual;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Index 0 passes the loaded Ritual to use(). Any other index posts RoutineViewNotifier, which hands
 * the view the entries and the pending flag. Only index 0 reads the task's result.
 */
public final class RoutineContinuation implements Continuation2 {

    public final int index;

    public final RoutinePresenter presenter;

    public RoutineContinuation(RoutinePresenter routinePresenter, int index) {
        this.index = index;
        this.presenter = routinePresenter;
    }

    @Override
    public final Object continueWith(Task2 task2) {
        int index = this.index;
        RoutinePresenter routinePresenter = this.presenter;
        switch (index) {
            case 0:
                // The task must produce a Ritual, or this cast throws.
                return routinePresenter.use((Ritual) task2.getResult());
            case 1:
                routinePresenter.runOnView(new RoutineViewNotifier(routinePresenter, 17));
                return null;
            default:
                routinePresenter.runOnView(new RoutineViewNotifier(routinePresenter, 14));
                return null;
        }
    }
}
