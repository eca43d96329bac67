/*
 * Marker interface with three abstract implementations that differ only in what they carry: a
 * LocalDate with a heading, a summary text, or a DateTime with a title.
 */
package app.dispatch6;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public interface JournalDayState {

    public static abstract class LocalDateEntry implements JournalDayState {
        public abstract LocalDate getLocalDate();

        public abstract String getHeading();
    }

    public static abstract class TextEntry implements JournalDayState {
        public abstract String getSummary();
    }

    public static abstract class DateEntry implements JournalDayState {
        public abstract DateTime getDate();

        public abstract String getTitle();
    }
}
