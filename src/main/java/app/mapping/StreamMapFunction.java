package app.mapping;

import java.util.Collections;
import java.util.function.Function;

import app.journal.JournalModel;
import app.journal.JournalTypeOfEntryModel;

/**
 * Maps a stream's elements, picked by kind. Kind 7: a journal question to the entry type choices
 * it offers (a type-of-entry question's choices; no choices for any other question), the first
 * step of JournalConfigRepository's entry types.
 */
public final class StreamMapFunction implements Function<Object, Object> {
    public final int kind;

    public StreamMapFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        JournalModel question = (JournalModel) value;
        return question instanceof JournalTypeOfEntryModel ? ((JournalTypeOfEntryModel) question).choices : Collections.emptyList();
    }
}
