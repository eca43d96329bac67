/*
 * Keeps a day offset and a week page index in final fields and returns them through the
 * CalendarPosition getters, with value equality and a readable toString.
 */
package journaldata;

/**
 * The value form of a {@link CalendarPosition}; the journal screen builds it for each selected
 * date.
 */
public final class CalendarPositionData extends CalendarPosition {
    public final int dayOffset;
    public final int calendarIndex;

    public CalendarPositionData(int dayOffset, int calendarIndex) {
        this.dayOffset = dayOffset;
        this.calendarIndex = calendarIndex;
    }

    @Override
    public int getDayOffset() {
        return dayOffset;
    }

    @Override
    public int getCalendarIndex() {
        return calendarIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any CalendarPosition, not only this class, and compares both ints
        // through the getters.
        if (!(o instanceof CalendarPosition)) {
            return false;
        }
        CalendarPosition that = (CalendarPosition) o;
        return dayOffset == that.getDayOffset() && calendarIndex == that.getCalendarIndex();
    }

    @Override
    public int hashCode() {
        // Both ints feed the hash, so equal positions hash alike; the int product may overflow and
        // wrap, which Java defines.
        return (dayOffset ^ 1000003) * 1000003 ^ calendarIndex;
    }

    @Override
    public String toString() {
        return "CalendarPosition{dayOffset=" + dayOffset + ", calendarIndex=" + calendarIndex + "}";
    }
}
