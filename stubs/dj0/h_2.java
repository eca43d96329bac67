// Stand-in for the shipped build's obfuscated name of Joda-Time's DateTimeZone: a DateTimeZone (it
// extends the served class) whose subclasses give the shipped build's method names: j name key,
// l offset, n offset from local, p standard offset, r fixed, s next / t previous transition,
// v the java.util.TimeZone; c is the id. Statics hand on to DateTimeZone: d UTC, e the provider,
// g the default zone (also g(TimeZone) forTimeZone), h() the default, w(provider) setProvider.
// Zones from the served library are handed back wrapped (Delegating).
package dj0;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

public abstract class h_2 extends DateTimeZone {
    private static final long serialVersionUID = 1L;

    public static final g0_2 d = new g0_2();
    public static final AtomicReference<Provider> e = new AtomicReference<>();
    public static final DefaultZone g = new DefaultZone();

    public final String c;

    protected h_2(String id) {
        super(id);
        this.c = id;
    }

    public static h_2 g(TimeZone zone) {
        return wrap(DateTimeZone.forTimeZone(zone));
    }

    public static h_2 h() {
        return wrap(DateTimeZone.getDefault());
    }

    static h_2 wrap(DateTimeZone zone) {
        return zone == null || zone instanceof h_2 ? (h_2) zone : new Delegating(zone);
    }

    public static void w(Provider provider) {
        DateTimeZone.setProvider(provider);
        e.set(provider);
    }

    public abstract String j(long instant);

    public abstract int l(long instant);

    public int n(long instant) {
        return super.getOffsetFromLocal(instant);
    }

    public abstract int p(long instant);

    public abstract boolean r();

    public abstract long s(long instant);

    public abstract long t(long instant);

    public TimeZone v() {
        return super.toTimeZone();
    }

    @Override
    public final String getNameKey(long instant) {
        return j(instant);
    }

    @Override
    public final int getOffset(long instant) {
        return l(instant);
    }

    @Override
    public final int getOffsetFromLocal(long instantLocal) {
        return n(instantLocal);
    }

    @Override
    public final int getStandardOffset(long instant) {
        return p(instant);
    }

    @Override
    public final boolean isFixed() {
        return r();
    }

    @Override
    public final long nextTransition(long instant) {
        return s(instant);
    }

    @Override
    public final long previousTransition(long instant) {
        return t(instant);
    }

    @Override
    public final TimeZone toTimeZone() {
        return v();
    }

    /** The default zone: set makes a zone Joda-Time's default. */
    public static final class DefaultZone {
        public void set(DateTimeZone zone) {
            DateTimeZone.setDefault(zone);
        }
    }

    /** A served Joda-Time zone seen through the shipped build's names. */
    static final class Delegating extends h_2 {
        private static final long serialVersionUID = 1L;

        private final DateTimeZone zone;

        Delegating(DateTimeZone zone) {
            super(zone.getID());
            this.zone = zone;
        }

        @Override
        public String j(long instant) {
            return zone.getNameKey(instant);
        }

        @Override
        public int l(long instant) {
            return zone.getOffset(instant);
        }

        @Override
        public int n(long instant) {
            return zone.getOffsetFromLocal(instant);
        }

        @Override
        public int p(long instant) {
            return zone.getStandardOffset(instant);
        }

        @Override
        public boolean r() {
            return zone.isFixed();
        }

        @Override
        public long s(long instant) {
            return zone.nextTransition(instant);
        }

        @Override
        public long t(long instant) {
            return zone.previousTransition(instant);
        }

        @Override
        public TimeZone v() {
            return zone.toTimeZone();
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Delegating ? zone.equals(((Delegating) obj).zone) : zone.equals(obj);
        }

        @Override
        public int hashCode() {
            return zone.hashCode();
        }
    }
}
