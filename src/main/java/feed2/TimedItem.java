/*
 * Flagged feed item with a timestamp, where equality needs the same class, hidden flag and time.
 */
package feed2;

import org.joda.time.DateTime;

public abstract class TimedItem extends FlaggedItem {
    public final DateTime time;

    public TimedItem(DateTime time, boolean hidden) {
        super(hidden);
        this.time = time;
    }

    /**
     * Two null times count as equal, and the hidden-only hashCode still agrees with this equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        DateTime otherTime = ((TimedItem) o).time;
        return time != null ? time.equals(otherTime) : otherTime == null;
    }

    public DateTime getTime() {
        return time;
    }
}
