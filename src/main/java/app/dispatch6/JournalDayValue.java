package app.dispatch6;

import app.journal.JournalEntry;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import journaldata.CalendarPosition;
import journaldata.DayStats;

import org.joda.time.LocalDate;

/**
 * The value form of the journal screen state ({@link JournalDay}); a change goes through
 * toBuilder and build, which gives a new value.
 */
public final class JournalDayValue extends JournalDay {
    public final String calendarTitle;
    public final int weekStart;
    public final DayStats dayStats;
    public final boolean noteEnabled;
    public final ImmutableMap<LocalDate, JournalEntry> journalDays;
    public final LocalDate selectedDate;
    public final CalendarPosition calendarPosition;
    public final LocalDate today;

    JournalDayValue(String calendarTitle, int weekStart, DayStats dayStats, boolean noteEnabled,
            ImmutableMap<LocalDate, JournalEntry> journalDays, LocalDate selectedDate,
            CalendarPosition calendarPosition, LocalDate today) {
        this.calendarTitle = calendarTitle;
        this.weekStart = weekStart;
        this.dayStats = dayStats;
        this.noteEnabled = noteEnabled;
        this.journalDays = journalDays;
        this.selectedDate = selectedDate;
        this.calendarPosition = calendarPosition;
        this.today = today;
    }

    @Override
    public String getCalendarTitle() {
        return calendarTitle;
    }

    @Override
    public int getWeekStart() {
        return weekStart;
    }

    @Override
    public DayStats getDayStats() {
        return dayStats;
    }

    @Override
    public boolean isNoteEnabled() {
        return noteEnabled;
    }

    @Override
    public ImmutableMap<LocalDate, JournalEntry> getJournalDays() {
        return journalDays;
    }

    @Override
    public LocalDate getSelectedDate() {
        return selectedDate;
    }

    @Override
    public CalendarPosition getCalendarPosition() {
        return calendarPosition;
    }

    @Override
    public LocalDate getToday() {
        return today;
    }

    @Override
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JournalDayValue)) {
            return false;
        }
        JournalDayValue that = (JournalDayValue) o;
        return calendarTitle.equals(that.calendarTitle) && weekStart == that.weekStart
                && dayStats.equals(that.dayStats) && noteEnabled == that.noteEnabled
                && journalDays.equals(that.journalDays) && selectedDate.equals(that.selectedDate)
                && calendarPosition.equals(that.calendarPosition) && today.equals(that.today);
    }

    @Override
    public int hashCode() {
        int h = calendarTitle.hashCode();
        h = h * 1000003 ^ weekStart;
        h = h * 1000003 ^ dayStats.hashCode();
        h = h * 1000003 ^ (noteEnabled ? 1231 : 1237);
        h = h * 1000003 ^ journalDays.hashCode();
        h = h * 1000003 ^ selectedDate.hashCode();
        h = h * 1000003 ^ calendarPosition.hashCode();
        return h * 1000003 ^ today.hashCode();
    }

    @Override
    public String toString() {
        return "JournalDay{calendarTitle=" + calendarTitle + ", weekStart=" + weekStart + ", dayStats=" + dayStats
                + ", noteEnabled=" + noteEnabled + ", journalDays=" + journalDays + ", selectedDate=" + selectedDate
                + ", calendarPosition=" + calendarPosition + ", today=" + today + "}";
    }

    /** Every value must be set before build(); the copy constructor takes them all from a state. */
    public static final class Builder extends JournalDay.Builder {
        public String calendarTitle;
        public Integer weekStart;
        public DayStats dayStats;
        public Boolean noteEnabled;
        public Map<LocalDate, JournalEntry> journalDays;
        public LocalDate selectedDate;
        public CalendarPosition calendarPosition;
        public LocalDate today;

        public Builder() {
        }

        public Builder(JournalDay source) {
            calendarTitle = source.getCalendarTitle();
            weekStart = source.getWeekStart();
            dayStats = source.getDayStats();
            noteEnabled = source.isNoteEnabled();
            journalDays = source.getJournalDays();
            selectedDate = source.getSelectedDate();
            calendarPosition = source.getCalendarPosition();
            today = source.getToday();
        }

        /** Names every value that is still unset, e.g. "Missing required properties: dayStats today". */
        public JournalDayValue build() {
            String missing = "";
            if (calendarTitle == null) {
                missing += " calendarTitle";
            }
            if (weekStart == null) {
                missing += " weekStart";
            }
            if (dayStats == null) {
                missing += " dayStats";
            }
            if (noteEnabled == null) {
                missing += " noteEnabled";
            }
            if (journalDays == null) {
                missing += " journalDays";
            }
            if (selectedDate == null) {
                missing += " selectedDate";
            }
            if (calendarPosition == null) {
                missing += " calendarPosition";
            }
            if (today == null) {
                missing += " today";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new JournalDayValue(calendarTitle, weekStart, dayStats, noteEnabled,
                    ImmutableMap.copyOf(journalDays), selectedDate, calendarPosition, today);
        }
    }
}
