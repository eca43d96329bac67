package predicate;

import java.util.function.Predicate;

/**
 * Item filters chosen by kind. Kind 1 keeps the values that are instances of the given class (the
 * Today section header looks up its adapter's daily coachings group this way).
 */
public final class Predicates implements Predicate<Object> {
    public final Class<?> type;
    public final int kind;

    public Predicates(Class<?> type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 1:
                return type.isInstance(value);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
