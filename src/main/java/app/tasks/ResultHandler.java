package app.tasks;

import actions.ViewUpdateAction;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Continuation for a Task2 task. Kind 0 posts ViewUpdateAction 9 to the view; any other kind posts a
 * ViewUpdateAction. Both return null.
 */
public final class ResultHandler implements Continuation2 {
    public final int kind;
    public final TaskLoader owner;

    public ResultHandler(TaskLoader task, int what) {
        this.kind = what;
        this.owner = task;
    }

    @Override
    public final Object continueWith(Task2 t) {
        int kind = this.kind;
        switch(kind) {
            case 0:{
                this.owner.withView(new ViewUpdateAction(9, t));
                return null;
            }
            // Every kind except 0 lands here; TaskLoader passes 1.
            default:{
                this.owner.withView(new ViewUpdateAction(8, t));
                return null;
            }
        }
    }
}
