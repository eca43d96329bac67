package app.dispatch6;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;

import journaldata.CalendarPosition;
import journaldata.DayStats;
import app.journal.JournalEntry;

import org.joda.time.LocalDate;

/**
 * Immutable journal screen state. Every change produces a new value through toBuilder.
 */
public abstract class JournalDay {
    public abstract String getCalendarTitle();

    public abstract int getWeekStart();

    public abstract DayStats getDayStats();

    public abstract boolean isNoteEnabled();

    public abstract ImmutableMap<LocalDate, JournalEntry> getJournalDays();

    public abstract LocalDate getSelectedDate();

    public abstract CalendarPosition getCalendarPosition();

    public abstract JournalDayValue.Builder toBuilder();

    public abstract LocalDate getToday();

    /**
     * Copies the map so the current value is left untouched. An existing entry for the same date
     * is replaced, not merged.
     */
    public final JournalDayValue withJournalDay(LocalDate localDate, JournalEntry journalEntry) {
        HashMap<LocalDate, JournalEntry> map = new HashMap<>(this.getJournalDays());
        map.put(localDate, journalEntry);
        JournalDayValue.Builder builder = this.toBuilder();
        ImmutableMap<LocalDate, JournalEntry> journalDays = ImmutableMap.copyOf(map);
        if (journalDays != null) {
            builder.journalDays = journalDays;
            return builder.build();
        }
        throw new NullPointerException("Null journalDays");
    }

    public static abstract class Builder {
    }
}
