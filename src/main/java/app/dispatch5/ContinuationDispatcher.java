package app.dispatch5;

import app.task.Capture;
import app.task.Continuation;
import app.task.Task;
import app.task.Task2;

import java.util.Optional;

/**
 * A step after a task succeeded, chosen by kind. 14 (CallbackDispatcher, a post created in the
 * live challenge's feed; built with the use case, the live feed and a capture): the created post
 * is kept in the capture and the step gives the feed it went to.
 */
public final class ContinuationDispatcher implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContinuationDispatcher(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object continueWith(Task task) {
        switch (kind) {
            case 14: {
                Capture capture = (Capture) third;
                capture.setValue(task.getResult());
                return Task2.forResult(Optional.of(second));
            }
            default:
                throw new IllegalStateException("Unknown continuation " + kind);
        }
    }
}
