package mappers;

import java.util.function.Function;

import pledge.model.PledgedUser;
import suggestions.SuggestionGroup;

/**
 * Stream mappings of several call sites, picked by kind. Kind 17 gives a pledged user's photo url
 * (the avatars of the daily pledge screen); kind 29 a suggestion group's suggestions.
 */
public final class StreamMapper implements Function {
    public final int kind;

    public StreamMapper(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (kind) {
            case 17:
                return ((PledgedUser) obj).getPhotoUrl();
            case 29:
                // A suggestion group's suggestions (backup.ActionDispatcher 17 flattens them).
                return ((SuggestionGroup) obj).suggestions;
            default:
                throw new IllegalStateException("Unknown StreamMapper kind " + kind);
        }
    }
}
