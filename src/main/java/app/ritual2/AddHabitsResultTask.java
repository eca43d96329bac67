/*
 * Continuation that applies a loaded result to the add-habits presenter, chosen by kind. Kind 0
 * follows a ritual load: it stores the ritual, marks the state defined and starts the habit work
 * for that ritual, returning the new task. Any other kind follows a habit-list load and shows the
 * list.
 */
package app.ritual2;

import app.continuations.TaskContinuation;

import app.purchase.TabListFunction;

import remoteconfig.HabitMode;

import app.store.MultiTaskCallable;

import app.task.Continuation;
import app.task.Task;

import co.sylavik.shared.data.Ritual;

import java.util.ArrayList;
import java.util.List;

public final class AddHabitsResultTask
        implements Continuation {

    public final int kind;
    public final AddHabitsPresenter addHabitsPresenter;

    public AddHabitsResultTask(AddHabitsPresenter addHabitsPresenter, int kind) {
        this.kind = kind;
        this.addHabitsPresenter = addHabitsPresenter;
    }

    @Override
    public final Object continueWith(Task task) {
        switch ((kind)) {
            case 0:
            {
                Ritual ritual = (Ritual) task.getResult();
                addHabitsPresenter.ritualState = HabitMode.RITUAL_DEFINED;
                addHabitsPresenter.ritual = ritual;
                return Task.call(new MultiTaskCallable(24, addHabitsPresenter, ritual))
                        .continueWith(new TaskContinuation(11, addHabitsPresenter, ritual), Task.UI_THREAD_EXECUTOR, null);
            }
            default: {
                List habitItems = (List) task.getResult();
                // A null result leaves both the stored list and the view unchanged.
                if (habitItems == null) {
                    return null;
                }
                // The list is updated in place because habitItems is a final field that other code
                // reads.
                ArrayList items = addHabitsPresenter.habitItems;
                items.clear();
                items.addAll(habitItems);
                addHabitsPresenter.withView(new TabListFunction(habitItems, 2));
                return null;
            }
        }
    }
}
