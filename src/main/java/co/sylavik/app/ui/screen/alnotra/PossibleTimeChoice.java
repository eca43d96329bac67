/*
 * Value type for one time option: a date plus an hour and minute, read through the TimeChoice
 * getters.
 */
package co.sylavik.app.ui.screen.alnotra;

import java.util.Date;

public final class PossibleTimeChoice extends ChooseTimeFragment.TimeChoice {

    public final Date date;
    public final int hourOfDay;
    public final int minute;

    public PossibleTimeChoice(
            Date date,
            int hourOfDay,
            int minute) {
        // A null date is rejected here, so equals and hashCode can call date methods without
        // checking.
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    @Override
    public final Date getTime() {
        return date;
    }

    @Override
    public final int getHour() {
        return hourOfDay;
    }

    @Override
    public final int getMinute() {
        return minute;
    }

    /**
     * Compares through the TimeChoice getters, so it can equal any TimeChoice with the same date,
     * hour and minute, not only another PossibleTimeChoice.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChooseTimeFragment.TimeChoice) {
            ChooseTimeFragment.TimeChoice that = (ChooseTimeFragment.TimeChoice) o;
            return this.date.equals(that.getTime())
                    && this.hourOfDay == that.getHour()
                    && this.minute == that.getMinute();
        }
        return false;
    }

    /**
     * Folds in each field by multiplying by 1000003 and XOR-ing: start at 1, times 1000003, XOR
     * the date hash, then repeat for hour and minute. With hour 0 and minute 0 the last two steps
     * only multiply, and int overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.date.hashCode();
        h$ *= 1000003;
        h$ ^= this.hourOfDay;
        h$ *= 1000003;
        h$ ^= this.minute;
        return h$;
    }

    @Override
    public final String toString() {
        return "PossibleTimeChoice{" +
                "date=" + date + ", " +
                "hourOfDay=" + hourOfDay + ", " +
                "minute=" + minute +
                "}";
    }
}
