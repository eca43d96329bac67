package suggestions;

import app.suggestions.Suggestion;

import java.util.List;

/** One group of suggestions; a disabled group offers none (predicates.ItemPredicate 10). */
public final class SuggestionGroup {
    public final boolean enabled;
    public final List<Suggestion> suggestions;

    public SuggestionGroup(boolean enabled, List<Suggestion> suggestions) {
        this.enabled = enabled;
        this.suggestions = suggestions;
    }
}
