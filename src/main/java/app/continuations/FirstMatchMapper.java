package app.continuations;

import app.circle2.CircleConfig;
import app.task.Continuation2;
import app.task.Task2;

import java.util.List;

/**
 * Picks the first element of a task's list that matches key, chosen by kind. Only kind 2
 * (CirclesRepositoryImpl.getCircleMembership: the membership of the circle with that id) is known;
 * any other kind throws.
 */
public final class FirstMatchMapper implements Continuation2 {
    public final Object key;
    public final int kind;

    public FirstMatchMapper(Object key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task2 task) throws Exception {
        switch (this.kind) {
            case 2: {
                for (Object item : (List) task.getResult()) {
                    CircleConfig circle = (CircleConfig) item;
                    if (this.key.equals(circle.getId())) {
                        return circle;
                    }
                }
                // No membership for the id fails the task, so callers recover or skip their
                // success steps.
                throw new IllegalArgumentException("No circle membership with id=" + this.key);
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
