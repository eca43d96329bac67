package predicates;

import content.ContentItem;

import java.util.Map;
import java.util.function.Predicate;

import org.joda.time.DateTime;

/**
 * Filters built as {@code new EntryFilter(target, kind)}; kind picks the body. Any other kind
 * throws IllegalStateException.
 */
@SuppressWarnings("rawtypes")
public final class EntryFilter implements Predicate {
    public final Object target;
    public final int kind;

    public EntryFilter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 19:
                // A tutorial map entry (screen -> step) that holds the step being removed.
                return ((Map.Entry) o).getValue().equals(target);
            case 24:
                // A discussion entry is displayed as new when it was created after the tab was
                // last viewed.
                return ((ContentItem) o).getCreatedAt().isAfter((DateTime) target);
            default:
                throw new IllegalStateException("EntryFilter: no branch for kind " + kind);
        }
    }
}
