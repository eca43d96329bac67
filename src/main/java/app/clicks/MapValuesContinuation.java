package app.clicks;

import app.task.Continuation2;
import app.task.Task2;

import java.util.ArrayList;
import java.util.Map;

/**
 * Continuation whose behaviour depends on kind; target holds the value captured when the task was
 * chained. Kind 17 (TrainingCategoryFetcher, target its RemoteSourceDependencies) turns the fetched
 * category map into the list of its values for the converter. No other kind has a caller.
 */
public final class MapValuesContinuation implements Continuation2 {
    public final Object target;
    public final int kind;

    public MapValuesContinuation(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 17:
                // Keys are dropped; the list keeps the map's iteration order.
                return new ArrayList<>(((Map) task.getResult()).values());
            default:
                throw new IllegalArgumentException("Unknown kind: " + kind);
        }
    }
}
