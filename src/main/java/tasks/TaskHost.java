package tasks;

import app.results.Outcome;
import app.task.Task2;

import java.util.Optional;

/**
 * Holds the queue a screen loads its pending outcome from (callbacks4.TaggedCallback loads it
 * when the shown challenge is free and hands the result to today2.ActionDispatcher 14).
 */
public class TaskHost {
    public final Queue taskQueue;

    public TaskHost(Queue taskQueue) {
        this.taskQueue = taskQueue;
    }

    /** Loads the latest outcome in the background; empty when there is none. */
    public interface Queue {
        Task2<Optional<Outcome>> load();
    }
}
