package co.sylavik.shared.data;

import java.util.Date;

/** An item scheduled for a moment; SortComparator 7 orders such items by that time. */
public interface ScheduledItem {
    Date getSchedule();
}
