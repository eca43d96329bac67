package history;

import org.joda.time.DateTime;

/** An entry of a history, dated; SortComparator 8 lists such entries newest first. */
public interface HistoryEntry {
    DateTime getDate();
}
