package co.sylavik.app.deeplink.handler;

import java.util.function.Predicate;

import feed2.RitualHabitItem;

/**
 * Id tests of several call sites, picked by kind. Kind 11 keeps the current ritual's habit with
 * the given id.
 */
public final class DeeplinkPredicates implements Predicate {
    public final String id;
    public final int kind;

    public DeeplinkPredicates(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (kind) {
            case 11:
                return id.equals(((RitualHabitItem) obj).key);
            default:
                throw new IllegalStateException("Unknown DeeplinkPredicates kind " + kind);
        }
    }
}
