package app.journalhome;

import com.google.common.collect.ImmutableList;

import java.util.List;

import journaldata.DayStats;

/**
 * A week of the journal calendar as WeekBuilder makes it: the week's number in its year and its
 * seven days from the locale's first day of the week.
 */
public final class Week implements DayStats {
    public final int weekOfYear;
    public final ImmutableList<WeekDay> days;

    public Week(int weekOfYear, ImmutableList<WeekDay> days) {
        this.weekOfYear = weekOfYear;
        this.days = days;
    }

    @Override
    public int getWeekOfYear() {
        return weekOfYear;
    }

    @Override
    public List<WeekDay> getDays() {
        return days;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Week)) {
            return false;
        }
        Week that = (Week) o;
        return weekOfYear == that.weekOfYear && days.equals(that.days);
    }

    @Override
    public int hashCode() {
        return (weekOfYear ^ 1000003) * 1000003 ^ days.hashCode();
    }

    @Override
    public String toString() {
        return "Week{weekOfYear=" + weekOfYear + ", days=" + days + "}";
    }
}
