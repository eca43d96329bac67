/*
 * Timeline item carrying a single DateTime, set once in the constructor.
 */
package app.events;

import org.joda.time.DateTime;

public final class TimeEvent extends TimelineItem {

    public final DateTime date;

    public TimeEvent(DateTime dateTime) {
        this.date = dateTime;
    }
}
