package results;

import app.task.Task2;

/** Takes a finished task's outcome (app.async.TaskContinuation2 kind 21 hands it on). */
public interface ResultHandler {
    void handleTask(Task2 task);
}
