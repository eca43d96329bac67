package app.dispatch6;

import com.google.common.collect.k0_2;

import app.camera.impl.ToStringHelper;
import app.journal.model.JournalDay;
import app.journal.model.JournalDayInfo;
import app.journal.model.SelectedDateState;
import app.journal.model.WeekModel;
import org.joda.time.LocalDate;
import app.text.StringConcat;

/**
 * Immutable journal screen state. Builder.build() is the path that checks every field is set.
 */
public final class JournalState extends JournalDay {
    public final k0_2<LocalDate, JournalDayInfo> journalDays;
    public final LocalDate selectedDate;
    public final LocalDate todayDate;
    public final String calendarTitle;
    public final boolean isDayNoteEnabled;
    public final WeekModel initialWeekModel;
    public final SelectedDateState selectedDateState;
    public final int firstDayOfWeek;

    /**
     * The constructor does no null checks itself. A null field here would make equals, hashCode
     * and toString throw.
     */
    public JournalState(k0_2 journalDays, LocalDate selectedDate, LocalDate todayDate, String calendarTitle,
            boolean isDayNoteEnabled, WeekModel initialWeekModel, SelectedDateState selectedDateState,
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
     * These getters expose fields under different interface names: getId is calendarTitle,
     * getCount is firstDayOfWeek, getSection is initialWeekModel and isComplete is
     * isDayNoteEnabled. equals and Builder rely on this same mapping.
     */
    @Override
    public final String getId() {
        return calendarTitle;
    }

    @Override
    public final int getCount() {
        return firstDayOfWeek;
    }

    @Override
    public final WeekModel getSection() {
        return initialWeekModel;
    }

    @Override
    public final boolean isComplete() {
        return isDayNoteEnabled;
    }

    @Override
    public final k0_2<LocalDate, JournalDayInfo> getEntries() {
        return journalDays;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any JournalDay through its getters, using the same field-to-getter
        // mapping.
        if (o instanceof JournalDay) {
            JournalDay that = (JournalDay) o;
            return journalDays.equals(that.getEntries()) && selectedDate.equals(that.getDate())
                    && todayDate.equals(that.getToday()) && calendarTitle.equals(that.getId())
                    && isDayNoteEnabled == that.isComplete() && initialWeekModel.equals(that.getSection())
                    && selectedDateState.equals(that.getSettings()) && firstDayOfWeek == that.getCount();
        }
        return false;
    }

    @Override
    public final LocalDate getDate() {
        return selectedDate;
    }

    @Override
    public final SelectedDateState getSettings() {
        return selectedDateState;
    }

    @Override
    public final Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in the same order equals checks them. The boolean uses 1231/1237, the
        // values Boolean.hashCode uses.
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
     * Fields are boxed so that null can stand for an unset value, which build() then reports.
     */
    public static final class Builder extends JournalDay.Builder {
        public k0_2<LocalDate, JournalDayInfo> journalDays;
        public LocalDate selectedDate;
        public LocalDate todayDate;
        public String calendarTitle;
        public Boolean isDayNoteEnabled;
        public WeekModel initialWeekModel;
        public SelectedDateState selectedDateState;
        public Integer firstDayOfWeek;

        /**
         * Copies every value from an existing state. Callers change only the fields they need and
         * then call build().
         */
        public Builder(JournalDay source) {
            journalDays = source.getEntries();
            selectedDate = source.getDate();
            todayDate = source.getToday();
            calendarTitle = source.getId();
            isDayNoteEnabled = source.isComplete();
            initialWeekModel = source.getSection();
            selectedDateState = source.getSettings();
            firstDayOfWeek = source.getCount();
        }

        /**
         * Collects every missing name before throwing, so one message lists them all, for example
         * "Missing required properties: todayDate calendarTitle".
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
            if (todayDate == null) {
                missing = StringConcat.concat(missing, " todayDate");
            }
            if (calendarTitle == null) {
                missing = StringConcat.concat(missing, " calendarTitle");
            }
            if (isDayNoteEnabled == null) {
                missing = StringConcat.concat(missing, " isDayNoteEnabled");
            }
            if (initialWeekModel == null) {
                missing = StringConcat.concat(missing, " initialWeekModel");
            }
            if (selectedDateState == null) {
                missing = StringConcat.concat(missing, " selectedDateState");
            }
            if (firstDayOfWeek == null) {
                missing = StringConcat.concat(missing, " firstDayOfWeek");
            }
            // The instance is built only when nothing was recorded as missing.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            return new JournalState(journalDays, selectedDate, todayDate, calendarTitle, isDayNoteEnabled,
                    initialWeekModel, selectedDateState, firstDayOfWeek);
        }
    }
}
