// Stand-in for the shipped build's obfuscated name of Joda-Time's LocalTime (the served class keeps
// its local millis to itself), handing on to the served one: c the time of day in local millis,
// d its chronology (ISO in UTC, as a local time's is), g(millis) the local time at other local millis.
package dj0;

import org.joda.time.LocalTime;
import org.joda.time.chrono.ISOChronology;

public final class r_2 {
    public final long c;
    public final a_2 d;

    public r_2(int hourOfDay, int minuteOfHour) {
        this(new LocalTime(hourOfDay, minuteOfHour).getMillisOfDay());
    }

    private r_2(long localMillis) {
        LocalTime time = new LocalTime(localMillis, ISOChronology.getInstanceUTC());
        this.c = time.getMillisOfDay();
        this.d = new a_2(ISOChronology.getInstanceUTC());
    }

    public r_2 g(long localMillis) {
        return localMillis == c ? this : new r_2(localMillis);
    }
}
