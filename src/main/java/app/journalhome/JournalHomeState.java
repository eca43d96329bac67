package app.journalhome;

import app.journalconfig.JournalConfig;
import app.journalview.JournalViewState;

import java.util.List;

/**
 * What the journal shows for one loaded day (app.journal.ui.DayContent): the entries logged that
 * day, the entry types that can still be logged, whether new entries may be added, the day note's
 * question, an optional description of the day, and whether the entries were classified
 * explicitly. The journal day load (dispatch6.SelectDateAction's chain) fills its builder step by
 * step.
 */
public abstract class JournalHomeState {
    public abstract List<JournalViewState> entries();

    public abstract List<JournalConfig> availableEntries();

    public abstract boolean canAddEntries();

    /** Null when the day has no note question. */
    public abstract String noteQuestionId();

    /** Null when there is nothing to say about the day. */
    public abstract String description();

    public abstract boolean hasExplicitClassification();

    public abstract static class Builder {
    }
}
