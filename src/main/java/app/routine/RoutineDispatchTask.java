package app.routine;

import co.sylavik.shared.data.Ritual;

import app.task.Continuation2;
import app.task.Task2;
import views.RitualViewUpdate;

/**
 * Both indexes post RitualViewUpdate 29 (after the ritual is saved, and after it is restored),
 * with the ritual given at construction. The task's result is never read.
 */
public final class RoutineDispatchTask implements Continuation2 {

    public final int index;

    public final RoutinePresenter presenter;

    public final Ritual ritual;

    public RoutineDispatchTask(RoutinePresenter routinePresenter, Ritual ritual, int index) {
        this.index = index;
        this.presenter = routinePresenter;
        this.ritual = ritual;
    }

    @Override
    public final Object continueWith(Task2 task2) {
        int index = this.index;
        Ritual ritual = this.ritual;
        RoutinePresenter routinePresenter = this.presenter;
        switch (index) {
            case 0:
                routinePresenter.runOnView(new RitualViewUpdate(29, routinePresenter, ritual));
                return null;
            default:
                routinePresenter.runOnView(new RitualViewUpdate(29, routinePresenter, ritual));
                return null;
        }
    }
}
