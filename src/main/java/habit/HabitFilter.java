package habit;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;

import java.util.function.Predicate;

/**
 * Predicate that applies one of several tests, selected by {@code kind}. 3: a custom ritual (the
 * one a free challenge owns).
 */
public final class HabitFilter implements Predicate<Object> {
    public final int kind;

    public HabitFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 3:
                return ((Ritual) obj).getType() == RitualType.CUSTOM;
            default:
                throw new IllegalStateException("Unknown test " + kind);
        }
    }
}
