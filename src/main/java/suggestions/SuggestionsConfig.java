package suggestions;

import java.util.List;

/** The suggestion groups GetSuggestionsUseCase offers from (backup.ActionDispatcher 17). */
public final class SuggestionsConfig {
    public final List<SuggestionGroup> items;

    public SuggestionsConfig(List<SuggestionGroup> items) {
        this.items = items;
    }
}
