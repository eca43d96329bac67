package predicates;

import java.util.function.Predicate;

import co.sylavik.shared.feature.profile.data.model.ProfileScreenItem;

import suggestions.SuggestionGroup;

/**
 * Stream filters picked by kind. Kind 10 (backup.ActionDispatcher 17) keeps the enabled suggestion
 * groups. Kind 24 (async.TaskContinuation 14) finds a profile section's total-journey item.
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
            case 24:
                return ((ProfileScreenItem) object).getType() == ProfileScreenItem.Type.TOTAL_JOURNEY;
            default:
                throw new IllegalStateException("ItemPredicate: no filter for kind " + kind);
        }
    }
}
