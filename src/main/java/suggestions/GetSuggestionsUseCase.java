package suggestions;

import javax.inject.Provider;

/**
 * Gives the suggestions the user doesn't have yet (backup.ActionDispatcher 17): the suggestions of
 * the enabled groups of the current config, without the values the caller already holds.
 */
public final class GetSuggestionsUseCase {
    /** Read on every call, so a changed config is used at once. */
    public final Provider<SuggestionsConfig> configProvider;

    public GetSuggestionsUseCase(Provider<SuggestionsConfig> configProvider) {
        this.configProvider = configProvider;
    }
}
