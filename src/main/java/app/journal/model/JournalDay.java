package app.journal.model;

import app.dispatch6.JournalState;

import com.google.common.collect.k0_2;

import java.util.HashMap;

import org.joda.time.LocalDate;

/**
 * The journal screen state in the form app.dispatch6.JournalState implements: each day's
 * JournalDayInfo by date, the selected and today's date, the calendar title, the day-note flag,
 * the initial week, the selected date's state and the first day of the week. Every change gives
 * a new value through toBuilder.
 */
public abstract class JournalDay {
    public abstract String getId();

    public abstract int getCount();

    public abstract WeekModel getSection();

    public abstract boolean isComplete();

    public abstract k0_2<LocalDate, JournalDayInfo> getEntries();

    public abstract LocalDate getDate();

    public abstract SelectedDateState getSettings();

    public abstract JournalState.Builder toBuilder();

    public abstract LocalDate getToday();

    /**
     * Copies the map so the current value is left untouched; the info for that date is replaced.
     */
    public final JournalState withEntry(LocalDate date, JournalDayInfo info) {
        HashMap<LocalDate, JournalDayInfo> map = new HashMap<>(getEntries());
        map.put(date, info);
        JournalState.Builder builder = toBuilder();
        builder.journalDays = k0_2.d(map);
        return builder.build();
    }

    public static abstract class Builder {
    }
}
