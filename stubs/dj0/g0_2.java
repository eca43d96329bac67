// Stand-in for the shipped build's obfuscated name of Joda-Time's UTC zone (see h_2.d).
package dj0;

import org.joda.time.DateTimeZone;

/**
 * Equals any fixed zone with ID UTC, whereas Joda-Time's own UTC zone equals only its own class.
 */
public final class g0_2 extends h_2 {
    private static final long serialVersionUID = 1L;

    g0_2() {
        super("UTC");
    }

    @Override
    public String j(long instant) {
        return "UTC";
    }

    @Override
    public int l(long instant) {
        return 0;
    }

    @Override
    public int n(long instant) {
        return 0;
    }

    @Override
    public int p(long instant) {
        return 0;
    }

    @Override
    public boolean r() {
        return true;
    }

    @Override
    public long s(long instant) {
        return instant;
    }

    @Override
    public long t(long instant) {
        return instant;
    }

    @Override
    public java.util.TimeZone v() {
        return java.util.TimeZone.getTimeZone("UTC");
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DateTimeZone && "UTC".equals(((DateTimeZone) obj).getID()) && ((DateTimeZone) obj).isFixed();
    }

    @Override
    public int hashCode() {
        return "UTC".hashCode();
    }
}
