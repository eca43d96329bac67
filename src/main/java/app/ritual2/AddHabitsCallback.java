/*
 * Continuation that reports a finished task to the add-habits view through the presenter. Kind 0,
 * used after creating a custom habit, wraps the task and name in an ActionDispatcher that also
 * receives the presenter. Any other kind, used after a habit is selected, wraps them in a
 * StepDispatcher with the task and name only.
 */
package app.ritual2;

import app.dispatch5.ActionDispatcher;

import app.dispatch6.StepDispatcher;

import app.task.Continuation;
import app.task.Task;

public final class AddHabitsCallback
        implements Continuation {

    public final int kind;
    public final AddHabitsPresenter presenter;
    public final String name;

    public AddHabitsCallback(AddHabitsPresenter addHabitsPresenter, String name, int kind) {
        this.kind = kind;
        this.presenter = addHabitsPresenter;
        this.name = name;

    }

    @Override
    public final Object continueWith(Task task) {
        switch ((kind)) {
            case 0:
            {
                presenter.withView(new ActionDispatcher(17, presenter, task, name));
                return null;
            }
            default:
            {
                presenter.withView(new StepDispatcher(17, task, name));
                return null;
            }
        }
    }
}
