package app.purchase;

import java.util.ArrayList;
import java.util.List;

import app.task.Continuation;
import app.task.Task;
import app.task.Task2;

/**
 * Success step of two list loads; kind picks which. Kind 0 keeps, of the plans the remote source
 * returned, those whose code is in list (the requested product ids), as TabListFunction kind 0
 * does for the several-ids fetch. Kind 1 returns, as a finished task, the circles already held in
 * list followed by the ones the task fetched.
 */
public final class PlanListMapper implements Continuation {
    public final List list;
    public final int kind;

    public PlanListMapper(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 0:
                return new TabListFunction(list, 0).apply3(task.getResult());
            default: {
                List merged = new ArrayList(list);
                merged.addAll((List) task.getResult());
                return Task2.forResult(merged);
            }
        }
    }
}
