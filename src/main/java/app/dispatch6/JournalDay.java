/*
 * Abstract view of one journal screen state: today, the selected date, week stats, calendar title
 * and position, week start, the note flag and the map of per-date entries. Edits go through
 * toBuilder, whose build returns a JournalState; withEntry uses it to swap in one date's entry.
 */
package app.dispatch6;

import com.google.common.collect.k0_2;

import java.util.HashMap;

import journaldata.CalendarPosition;
import journaldata.DayStats;
import app.journal.model.JournalDayInfo;

import org.joda.time.LocalDate;

public abstract class JournalDay {
    public abstract String getCalendarTitle();

    public abstract int getWeekStart();

    public abstract DayStats getDayStats();

    public abstract boolean isNoteEnabled();

    public abstract k0_2<LocalDate, JournalDayInfo> getJournalDays();

    public abstract LocalDate getSelectedDate();

    public abstract CalendarPosition getCalendarPosition();

    public abstract JournalState.Builder toBuilder();

    public abstract LocalDate getToday();

    public final JournalState withEntry(LocalDate localDate, JournalDayInfo journalEntry) {
        // The entries are copied into a new HashMap, so this state's map is left as it was; an
        // entry already held for the date is replaced.
        HashMap<LocalDate, JournalDayInfo> map = new HashMap<>(this.getJournalDays());
        map.put(localDate, journalEntry);
        JournalState.Builder builder = this.toBuilder();
        k0_2<LocalDate, JournalDayInfo> journalDays = k0_2.d(map);
        if (journalDays != null) {
            builder.journalDays = journalDays;
            return builder.build();
        }
        throw new NullPointerException("Null journalDays");
    }

    public static abstract class Builder {
    }
}
