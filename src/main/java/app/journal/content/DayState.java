package app.journal.content;

import app.journal.JournalEntry;
import app.journalconfig.JournalConfig;

import java.util.List;

/**
 * What the journal shows for one day (DayContent): the entries logged that day, the entry types
 * that can still be logged, whether new entries may be added, the day note's question, an optional
 * description of the day, and whether the entries were classified explicitly.
 */
public abstract class DayState {
    public abstract List<JournalEntry> entries();

    public abstract List<JournalConfig> availableEntries();

    public abstract boolean canAddEntries();

    /** Null when the day has no note question. */
    public abstract String noteQuestionId();

    /** Null when there is nothing to say about the day. */
    public abstract String description();

    public abstract boolean hasExplicitClassification();
}
