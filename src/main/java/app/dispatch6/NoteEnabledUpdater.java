/*
 * Refreshes a journal day's note flag. As an action it posts a new instance of itself to the
 * container as a reducer, and as that reducer it copies the day with noteEnabled set.
 */
package app.dispatch6;

import app.mvi2.Action;
import app.mvi2.Reducer;
import app.mvi2.MviContainer;

public final class NoteEnabledUpdater implements Action, Reducer {
    public final JournalPresenter host;

    public NoteEnabledUpdater(JournalPresenter journalDayPresenter) {
        this.host = journalDayPresenter;
    }

    @Override
    public final void apply2(MviContainer mviContainer) {
        this.host.getClass();
        mviContainer.updateState(new NoteEnabledUpdater(this.host));
    }

    @Override
    public final Object reduce2(Object obj) {
        JournalDay journalDay = (JournalDay) obj;
        // Notes are on unless the journal_day_note_disabled flag is enabled. The flag is read
        // again each time the reducer runs.
        boolean noteEnabled = !this.host.featureFlags.isEnabled("journal_day_note_disabled");
        JournalState.Builder builder = journalDay.toBuilder();
        builder.noteEnabled = noteEnabled;
        return builder.build();
    }
}
