package app.results;

import app.task.Continuation2;
import app.task.Task2;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs once every task of the list has finished (after Task2.whenAll) and gives their results in
 * the list's order. The kind is kept as given (DeeplinkProductsHandler passes 12).
 */
public final class ResultListContinuation implements Continuation2 {
    public final List<Task2> tasks;
    public final int kind;

    public ResultListContinuation(List<Task2> tasks, int kind) {
        this.tasks = tasks;
        this.kind = kind;
    }

    @Override
    public Object continueWith(Task2 task) throws Exception {
        if (task.isFaulted()) {
            throw task.getError();
        }
        List results = new ArrayList<>();
        for (Task2 each : tasks) {
            results.add(each.getResult());
        }
        return results;
    }
}
