/*
 * Immutable value holding the journal calendar data: per-date JournalDayInfo, the selected and
 * current dates, the title, the note flag, week stats, calendar position and first weekday.
 * Instances come from Builder, which can start empty or copy any JournalDay through its getters.
 * build refuses to create one while any property is unset. equals, hashCode and toString cover all
 * eight fields, and equals accepts any JournalDay by comparing getter results.
 */
package app.dispatch6;

import com.google.common.collect.k0_2;

import app.camera.impl.ToStringHelper;
import app.journal.model.JournalDayInfo;
import journaldata.CalendarPosition;
import journaldata.DayStats;
import org.joda.time.LocalDate;
import app.text.StringConcat;

public final class JournalState extends JournalDay {
    public final k0_2<LocalDate, JournalDayInfo> journalDays;
    public final LocalDate selectedDate;
    public final LocalDate todayDate;
    public final String calendarTitle;
    public final boolean isDayNoteEnabled;
    public final DayStats initialWeekModel;
    public final CalendarPosition selectedDateState;
    public final int firstDayOfWeek;

    /**
     * No null checks here; non-null fields are ensured only when built through Builder.build, and
     * equals and hashCode dereference every reference field.
     */
    public JournalState(k0_2 journalDays, LocalDate selectedDate, LocalDate todayDate, String calendarTitle,
            boolean isDayNoteEnabled, DayStats initialWeekModel, CalendarPosition selectedDateState,
            int firstDayOfWeek) {
        this.journalDays = journalDays;
        this.selectedDate = selectedDate;
        this.todayDate = todayDate;
        this.calendarTitle = calendarTitle;
        this.isDayNoteEnabled = isDayNoteEnabled;
        this.initialWeekModel = initialWeekModel;
        this.selectedDateState = selectedDateState;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    /**
     * These getters expose fields under different interface names: getCalendarTitle is calendarTitle,
     * getWeekStart is firstDayOfWeek, getDayStats is initialWeekModel and isNoteEnabled is
     * isDayNoteEnabled. equals and Builder rely on this same mapping.
     */
    @Override
    public final String getCalendarTitle() {
        return calendarTitle;
    }

    @Override
    public final int getWeekStart() {
        return firstDayOfWeek;
    }

    @Override
    public final DayStats getDayStats() {
        return initialWeekModel;
    }

    @Override
    public final boolean isNoteEnabled() {
        return isDayNoteEnabled;
    }

    @Override
    public final k0_2<LocalDate, JournalDayInfo> getJournalDays() {
        return journalDays;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison uses the other object's getters, so another JournalDay implementation with
        // the same values is equal; getToday pairs with todayDate and getCalendarPosition with
        // selectedDateState.
        if (o instanceof JournalDay) {
            JournalDay that = (JournalDay) o;
            return journalDays.equals(that.getJournalDays()) && selectedDate.equals(that.getSelectedDate())
                    && todayDate.equals(that.getToday()) && calendarTitle.equals(that.getCalendarTitle())
                    && isDayNoteEnabled == that.isNoteEnabled() && initialWeekModel.equals(that.getDayStats())
                    && selectedDateState.equals(that.getCalendarPosition()) && firstDayOfWeek == that.getWeekStart();
        }
        return false;
    }

    @Override
    public final LocalDate getSelectedDate() {
        return selectedDate;
    }

    @Override
    public final CalendarPosition getCalendarPosition() {
        return selectedDateState;
    }

    @Override
    public final Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field in
        // declaration order; the boolean adds 1231 for true and 1237 for false, the same values as
        // Boolean.hashCode.
        return (((((((journalDays.hashCode() ^ 1000003) * 1000003 ^ selectedDate.hashCode()) * 1000003
                ^ todayDate.hashCode()) * 1000003 ^ calendarTitle.hashCode()) * 1000003
                ^ (isDayNoteEnabled ? 1231 : 1237)) * 1000003 ^ initialWeekModel.hashCode()) * 1000003
                ^ selectedDateState.hashCode()) * 1000003 ^ firstDayOfWeek;
    }

    @Override
    public final LocalDate getToday() {
        return todayDate;
    }

    @Override
    public final String toString() {
        return ToStringHelper.finishWithInt(new StringBuilder("JournalState{journalDays=").append(journalDays)
                .append(", selectedDate=").append(selectedDate).append(", todayDate=").append(todayDate)
                .append(", calendarTitle=").append(calendarTitle).append(", isDayNoteEnabled=")
                .append(isDayNoteEnabled).append(", initialWeekModel=").append(initialWeekModel)
                .append(", selectedDateState=").append(selectedDateState).append(", firstDayOfWeek="),
                firstDayOfWeek, "}");
    }

    /**
     * Uses boxed Boolean and Integer so that null can mark an unset property; the public fields
     * may be set directly before build.
     */
    public static final class Builder extends JournalDay.Builder {
        public k0_2<LocalDate, JournalDayInfo> journalDays;
        public LocalDate selectedDate;
        public LocalDate today;
        public String calendarTitle;
        public Boolean noteEnabled;
        public DayStats dayStats;
        public CalendarPosition calendarPosition;
        public Integer weekStart;

        public Builder() {
        }

        /**
         * Copies every property through the JournalDay getters, autoboxing the boolean and int, so
         * toBuilder followed by build gives an equal state.
         */
        public Builder(JournalDay source) {
            journalDays = source.getJournalDays();
            selectedDate = source.getSelectedDate();
            today = source.getToday();
            calendarTitle = source.getCalendarTitle();
            noteEnabled = source.isNoteEnabled();
            dayStats = source.getDayStats();
            calendarPosition = source.getCalendarPosition();
            weekStart = source.getWeekStart();
        }

        /**
         * Collects the name of each unset property using JournalState field names, so today
         * reports as todayDate and weekStart as firstDayOfWeek. For example, setting only
         * journalDays and selectedDate throws "Missing required properties: todayDate
         * calendarTitle isDayNoteEnabled initialWeekModel selectedDateState firstDayOfWeek".
         */
        public final JournalState build() {
            String missing;
            if (journalDays == null) {
                missing = " journalDays";
            } else {
                missing = "";
            }
            if (selectedDate == null) {
                missing = missing.concat(" selectedDate");
            }
            if (today == null) {
                missing = StringConcat.concat(missing, " todayDate");
            }
            if (calendarTitle == null) {
                missing = StringConcat.concat(missing, " calendarTitle");
            }
            if (noteEnabled == null) {
                missing = StringConcat.concat(missing, " isDayNoteEnabled");
            }
            if (dayStats == null) {
                missing = StringConcat.concat(missing, " initialWeekModel");
            }
            if (calendarPosition == null) {
                missing = StringConcat.concat(missing, " selectedDateState");
            }
            if (weekStart == null) {
                missing = StringConcat.concat(missing, " firstDayOfWeek");
            }
            // After these checks, unboxing noteEnabled and weekStart in the constructor call
            // cannot throw NullPointerException.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            return new JournalState(journalDays, selectedDate, today, calendarTitle, noteEnabled,
                    dayStats, calendarPosition, weekStart);
        }
    }
}
