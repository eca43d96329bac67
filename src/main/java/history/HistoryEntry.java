package history;

import org.joda.time.DateTime;

/**
 * An entry of a history, dated; SortComparator 8 lists such entries newest first, and
 * MultiTaskHandler reads the newest one's time.
 */
public interface HistoryEntry {
    DateTime getDate();

    DateTime getTime();
}
