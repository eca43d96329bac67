package co.sylavik.shared.data;

import org.joda.time.DateTime;

/** An item that carries a date; SortComparator 6 orders such items by it, oldest first. */
public interface DatedItem {
    DateTime getDate();
}
