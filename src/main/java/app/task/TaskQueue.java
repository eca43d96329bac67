package app.task;

/**
 * Runs the steps handed to it one after another in the background: each step starts once the
 * one added before it has finished, whatever its outcome.
 */
public final class TaskQueue {
    private Task2<?> tail = Task2.forResult(null);

    /** Queues a step; the task it returns completes with the step's result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <R> Task2<R> add(Continuation2 step) {
        Task2<R> next = ((Task2) tail).continueWith(step, Task.BACKGROUND_EXECUTOR);
        tail = next;
        return next;
    }

    /** Queues a plain piece of work. */
    public Task2<Void> submit(Runnable work) {
        return add(new Continuation2<Object, Void>() {
            @Override
            public Void continueWith(Task<Object> task) {
                work.run();
                return null;
            }
        });
    }
}
