package app.journal;

import org.joda.time.DateTime;

/**
 * One item of the journal day list: an entry (or another dated item) with its id and date.
 */
public interface JournalItem {
    String getId();

    DateTime getDate();
}
