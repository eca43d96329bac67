package suggestions;

import app.suggestions.Suggestion;

import java.util.List;
import java.util.function.Predicate;

/**
 * Suggestion filters picked by kind. Kind 0 (backup.ActionDispatcher 17) keeps a suggestion whose
 * value is not among the values the caller already holds.
 */
public final class SuggestionFilter implements Predicate<Object> {
    public final int kind;
    public final GetSuggestionsUseCase useCase;
    public final List held;

    public SuggestionFilter(int kind, GetSuggestionsUseCase useCase, List held) {
        this.kind = kind;
        this.useCase = useCase;
        this.held = held;
    }

    @Override
    public final boolean test(Object object) {
        switch (kind) {
            case 0:
                return !held.contains(((Suggestion) object).value);
            default:
                throw new IllegalStateException("SuggestionFilter: no filter for kind " + kind);
        }
    }
}
