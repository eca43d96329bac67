/*
 * Holds one calendar day's number and its four flags as final fields; the Builder's flags start
 * false and stay so unless set, and build throws when no day number was given.
 */
package calendarmodel;

/**
 * The value of a CalendarDay; built through CalendarDay.builder().
 */
public final class CalendarDayModel extends CalendarDay {
    public final int day;
    public final boolean active;
    public final boolean frozen;
    public final boolean single;
    public final boolean multiple;

    public CalendarDayModel(int day, boolean active, boolean frozen, boolean single, boolean multiple) {
        this.day = day;
        this.active = active;
        this.frozen = frozen;
        this.single = single;
        this.multiple = multiple;
    }

    public static final class Builder {
        /**
         * Boxed so that an unset day stays null and build can tell it apart from day 0; the
         * boolean flags need no such check.
         */
        public Integer day;
        public boolean active;
        public boolean frozen;
        public boolean single;
        public boolean multiple;

        /** The day number must be set. */
        public CalendarDay build() {
            if (day == null) {
                throw new IllegalStateException("Missing required properties: day");
            }
            return new CalendarDayModel(day, active, frozen, single, multiple);
        }
    }
}
