package app.valuemapping;

import java.util.function.Function;

import app.journal.JournalChoiceModel;

/**
 * Maps a stream's elements to a value of theirs, picked by kind. Kind 7: an entry type choice to
 * its value, the entry type names of JournalConfigRepository's config.
 */
public final class StreamValueFunction implements Function<Object, Object> {
    public final int kind;

    public StreamValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return ((JournalChoiceModel) value).getValue();
    }
}
