/*
 * Timeline item carrying a single DateTime, fixed at construction.
 */
package app.events;

import org.joda.time.DateTime;

public final class ScheduledEvent extends TimelineItem {

    public final DateTime date;

    public ScheduledEvent(DateTime date) {
        this.date = date;
    }

}
