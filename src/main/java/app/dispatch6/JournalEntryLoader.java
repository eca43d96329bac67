/*
 * Acts for one date in two roles. As an action it posts a CreateNewJournalEntry side effect with
 * no type for that date. As a reducer it returns what withEntry gives for that date paired with
 * JournalDayInfo.EMPTY.
 */
package app.dispatch6;

import app.journal.model.JournalDayInfo;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import org.joda.time.LocalDate;

public final class JournalEntryLoader implements Action, Reducer {
    public final LocalDate date;

    public JournalEntryLoader(LocalDate localDate) {
        this.date = localDate;
    }

    @Override
    public void apply2(MviContainer mviContainer) {


        CreateNewJournalEntry newEntry = new CreateNewJournalEntry(null, date);
        mviContainer.postSideEffect(newEntry);

    }

    @Override
    public Object reduce2(Object obj) {
        JournalDay day = (JournalDay) obj;

        JournalDayInfo.Empty emptyInfo = JournalDayInfo.EMPTY;
        return day.withEntry(this.date, emptyInfo);
    }
}
