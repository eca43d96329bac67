package sync;

import java.util.function.Predicate;

/**
 * Filters of the sync's id lists, picked by kind. Kind 1: keeps the ids that are set (a skill
 * level without a goal has none; app.alnotra.listeners.ConfigMapper 13).
 */
public final class SyncPredicates implements Predicate<Object> {
    public final int kind;

    public SyncPredicates(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value != null && !((String) value).isEmpty();
    }
}
