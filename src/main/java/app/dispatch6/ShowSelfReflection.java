/*
 * Immutable DateEntry pairing a required note, returned by getTitle, with a required timestamp,
 * returned by getDate.
 */
package app.dispatch6;

import org.joda.time.DateTime;

public final class ShowSelfReflection extends JournalDayState.DateEntry {
    public final String note;
    public final DateTime dateTime;

    /**
     * Both arguments are checked in order, so a null note is reported before a null dateTime.
     */
    public ShowSelfReflection(String note, DateTime dateTime) {
        if (note == null) {
            throw new NullPointerException("Null note");
        }
        this.note = note;
        if (dateTime == null) {
            throw new NullPointerException("Null dateTime");
        }
        this.dateTime = dateTime;
    }

    @Override
    public final DateTime getDate() {
        return dateTime;
    }

    @Override
    public final String getTitle() {
        return note;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any DateEntry with the same title and date read through its getters, whatever
        // its class; hashCode mixes note and dateTime with the 1000003 multiplier, consistent with
        // this.
        if (o instanceof JournalDayState.DateEntry) {
            JournalDayState.DateEntry that = (JournalDayState.DateEntry) o;
            return note.equals(that.getTitle()) && dateTime.equals(that.getDate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (note.hashCode() ^ 1000003) * 1000003 ^ dateTime.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowSelfReflection{note=" + note + ", dateTime=" + dateTime + "}";
    }
}
