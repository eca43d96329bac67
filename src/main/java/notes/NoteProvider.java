package notes;

import app.script.journal.JournalPromptScriptExecutor;
import app.time.Clock;

import co.sylavik.shared.config.Feature;

import text.TextFormatter;

/**
 * What the ritual player needs to word a habit's journal prompt: the features, the note and
 * journal-prompt scripts, the clock and the {{HABIT}} formatter (ServiceFactory3 10 builds it).
 */
public final class NoteProvider {
    public final Feature features;
    public final NoteBuilder noteProvider;
    public final JournalPromptScriptExecutor promptProvider;
    public final Clock clock;
    public final TextFormatter templates;

    public NoteProvider(Feature features, NoteBuilder noteProvider, JournalPromptScriptExecutor promptProvider, Clock clock, TextFormatter templates) {
        this.features = features;
        this.noteProvider = noteProvider;
        this.promptProvider = promptProvider;
        this.clock = clock;
        this.templates = templates;
    }
}
