/*
 * Adapts Apache Commons Logging's Log interface to Ln under one tag. Each of the six levels has an
 * is...Enabled check and a pair of methods, and the one-argument form calls the two-argument form
 * with a null throwable. A message is logged only when its level number is at least minLevel, and
 * its text is passed through a fixed "%s" format so that format characters inside it are not read
 * as a format.
 */
package logging;

import org.apache.commons.logging.Log;

import co.sylavik.shared.Ln;

/**
 * Hands the rule engine's JEXL log to the app's log under one tag. Messages below minLevel are
 * dropped; levels run trace 0, debug 1, info 2, warn 3, error 4, fatal 5.
 */
public final class JexlLogger implements Log {
    public final String tag;
    public final int minLevel;
    public final int flags;

    public JexlLogger(String tag, int minLevel, int flags) {
        this.tag = tag;
        this.minLevel = minLevel;
        this.flags = flags;
    }

    private boolean enabled(int level) {
        // Example: minLevel 3 enables warn (3), error (4) and fatal (5) and drops trace, debug and
        // info; minLevel 0 enables every level, and a value above 5 enables none.
        return level >= this.minLevel;
    }

    private static String text(Object message) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        return String.valueOf(message);
    }

    @Override
    public boolean isTraceEnabled() {
        return enabled(0);
    }

    @Override
    public boolean isDebugEnabled() {
        return enabled(1);
    }

    @Override
    public boolean isInfoEnabled() {
        return enabled(2);
    }

    @Override
    public boolean isWarnEnabled() {
        return enabled(3);
    }

    @Override
    public boolean isErrorEnabled() {
        return enabled(4);
    }

    @Override
    public boolean isFatalEnabled() {
        return enabled(5);
    }

    @Override
    public void trace(Object message) {
        trace(message, null);
    }

    @Override
    public void trace(Object message, Throwable t) {
        if (enabled(0)) {
            // Trace goes out at Ln's verbose level.
            Ln.v(this.tag, t, "%s", text(message));
        }
    }

    @Override
    public void debug(Object message) {
        debug(message, null);
    }

    @Override
    public void debug(Object message, Throwable t) {
        if (enabled(1)) {
            Ln.d(this.tag, t, "%s", text(message));
        }
    }

    @Override
    public void info(Object message) {
        info(message, null);
    }

    @Override
    public void info(Object message, Throwable t) {
        if (enabled(2)) {
            Ln.i(this.tag, t, "%s", text(message));
        }
    }

    @Override
    public void warn(Object message) {
        warn(message, null);
    }

    @Override
    public void warn(Object message, Throwable t) {
        if (enabled(3)) {
            Ln.w(this.tag, t, "%s", text(message));
        }
    }

    @Override
    public void error(Object message) {
        error(message, null);
    }

    @Override
    public void error(Object message, Throwable t) {
        if (enabled(4)) {
            Ln.e(this.tag, t, "%s", text(message));
        }
    }

    @Override
    public void fatal(Object message) {
        fatal(message, null);
    }

    @Override
    public void fatal(Object message, Throwable t) {
        if (enabled(5)) {
            // Fatal goes out through Ln.wtf, the most severe of the Ln calls this class uses.
            Ln.wtf(this.tag, t, "%s", text(message));
        }
    }
}
