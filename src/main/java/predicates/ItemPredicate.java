package predicates;

import java.util.function.Predicate;

import suggestions.SuggestionGroup;

/**
 * Stream filters picked by kind. Kind 10 (backup.ActionDispatcher 17) keeps the enabled suggestion
 * groups.
 */
public final class ItemPredicate implements Predicate<Object> {
    public final int kind;

    public ItemPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        switch (kind) {
            case 10:
                return ((SuggestionGroup) object).enabled;
            default:
                throw new IllegalStateException("ItemPredicate: no filter for kind " + kind);
        }
    }
}
