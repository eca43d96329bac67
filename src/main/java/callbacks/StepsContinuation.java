package callbacks;

import app.repository.SortComparator;
import app.functional.ThrowingFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Step applied to a fetched content map; kind picks the branch. Kind 16 turns the fetched training
 * steps of one training, keyed by id, into a list ordered by update time, oldest first (the order
 * the series-wide step fetch gives).
 */
public final class StepsContinuation implements ThrowingFunction {
    public final Object target;
    public final int kind;

    public StepsContinuation(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply3(Object value) {
        switch (kind) {
            case 16: {
                ArrayList list = new ArrayList<>(((Map) value).values());
                Collections.sort(list, new SortComparator(4));
                return list;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
