/*
 * A time zone whose offsets never change: each method taking an instant ignores it and returns the
 * name key, an offset or the instant itself. equals and hashCode use c and both offsets but not
 * nameKey, and v converts the zone to a java.util TimeZone.
 */
package app.timezone;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

final public class FixedTimeZone extends dj0.h_2 {
    private static final long serialVersionUID = -3513011772763289092L;

    public final String nameKey;
    public final int wallOffset;
    public final int standardOffset;

    public FixedTimeZone(int wallOffset, int standardOffset, String id, String nameKey) {
        super(id);
        this.nameKey = nameKey;
        this.wallOffset = wallOffset;
        this.standardOffset = standardOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if(this == obj) {
            return true;
        } else if(!(obj instanceof FixedTimeZone)) {
            return false;
        } else {
            FixedTimeZone other = (FixedTimeZone)obj;
            String otherId = other.c;
            if(!this.c.equals(otherId) || this.standardOffset != other.standardOffset || this.wallOffset != other.wallOffset) {
                result = false;
            }
            return result;
        }
    }

    @Override
    public final int hashCode() {
        int idHash = this.c.hashCode();
        // Int arithmetic that can wrap. For example, offsets 3600000 and 0 give 111600000 plus c's
        // hash.
        return this.wallOffset * 31 + (this.standardOffset * 37 + idHash);
    }

    @Override
    public final String j(long instant) {
        return this.nameKey;
    }

    @Override
    public final int l(long instant) {
        return this.wallOffset;
    }

    @Override
    public final int n(long instant) {
        return this.wallOffset;
    }

    @Override
    public final int p(long instant) {
        return this.standardOffset;
    }

    @Override
    public final boolean r() {
        return true;
    }

    @Override
    public final long s(long instant) {
        return instant;
    }

    @Override
    public final long t(long instant) {
        return instant;
    }

    @Override
    public final TimeZone v() {
        String id = this.c;
        // Offset ids such as "+01:00" are resolved through the JDK's GMT notation
        if(id.length() == 6 && (id.startsWith("+") || id.startsWith("-"))) {
            TimeZone tz = TimeZone.getTimeZone("GMT" + id);
            return tz;
        } else {
            // SimpleTimeZone gets the wall offset as its raw offset and no daylight rules, so the
            // standard offset is not carried over.
            return new SimpleTimeZone(this.wallOffset, id);
        }
    }
}
