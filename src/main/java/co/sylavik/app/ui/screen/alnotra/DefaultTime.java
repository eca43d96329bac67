package co.sylavik.app.ui.screen.alnotra;

import java.util.Date;

/**
 * The time the new-habit wizard offers first, read from the remote config ("HH:mm"): the parsed
 * date and its hour and minute.
 */
public final class DefaultTime {
    public final Date date;
    public final int hour;
    public final int minute;

    public DefaultTime(Date date, int hour, int minute) {
        this.date = date;
        this.hour = hour;
        this.minute = minute;
    }
}
