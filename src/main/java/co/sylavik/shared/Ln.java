/*
 * Static logging front end: plant adds Tree sinks to one shared list, every level method (v, d, i,
 * w, e, wtf) funnels into log with the matching android.util.Log priority, and the if* factories
 * wrap the same calls behind a boolean. setUserId writes the id only into trees planted so far, so
 * plant trees before setting the user id.
 */
package co.sylavik.shared;

import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's logger. Each call is formatted (String.format when arguments are given) and handed
 * to every planted tree; with no tree planted nothing is written.
 */
public final class Ln {
    /** Where log lines go, such as logcat or the crash reporter. */
    public abstract static class Tree {
        /**
         * Public and mutable; setUserId overwrites it on each tree already planted, never on one
         * planted afterwards.
         */
        public String userId;

        /**
         * Receives text that is already formatted, which is null when the message was null; t may
         * also be null.
         */
        public abstract void log(int priority, String tag, String message, Throwable t);
    }

    /** The logger handed back by the if* calls: it logs only when the condition held. */
    public static final class Conditional {
        /**
         * Fixed at construction, so the condition is judged once, when ifTrue, ifFalse or ifNull
         * runs, not at each log call.
         */
        private final boolean enabled;

        Conditional(boolean enabled) {
            this.enabled = enabled;
        }

        public void v(String tag, String message, Object... args) {
            if (enabled) Ln.v(tag, message, args);
        }

        public void d(String tag, String message, Object... args) {
            if (enabled) Ln.d(tag, message, args);
        }

        public void i(String tag, String message, Object... args) {
            if (enabled) Ln.i(tag, message, args);
        }

        public void w(String tag, String message, Object... args) {
            if (enabled) Ln.w(tag, message, args);
        }

        public void w(String tag, Throwable t, String message, Object... args) {
            if (enabled) Ln.w(tag, t, message, args);
        }

        public void e(String tag, String message, Object... args) {
            if (enabled) Ln.e(tag, message, args);
        }

        public void e(String tag, Throwable t, String message, Object... args) {
            if (enabled) Ln.e(tag, t, message, args);
        }

        public void wtf(String tag, String message, Object... args) {
            if (enabled) Ln.wtf(tag, message, args);
        }

        public void wtf(String tag, Throwable t, String message, Object... args) {
            if (enabled) Ln.wtf(tag, t, message, args);
        }
    }

    /**
     * Copy-on-write, so plant and the logging loops can run on different threads; each loop walks
     * a snapshot, and a tree added during a call is not reached by that call.
     */
    private static final List<Tree> TREES = new CopyOnWriteArrayList<>();

    private Ln() {
    }

    public static void plant(Tree tree) {
        if (tree == null) {
            // Rejected up front, because a null tree in the list would make every later log call
            // throw.
            throw new NullPointerException("tree == null");
        }
        TREES.add(tree);
    }

    public static void setUserId(String userId) {
        for (Tree tree : TREES) {
            tree.userId = userId;
        }
    }

    public static Conditional ifTrue(boolean condition) {
        return new Conditional(condition);
    }

    public static Conditional ifFalse(boolean condition) {
        return new Conditional(!condition);
    }

    /**
     * Example: Ln.ifNull(user).w(tag, "no user") logs only if user was null when ifNull ran.
     */
    public static Conditional ifNull(Object value) {
        return new Conditional(value == null);
    }

    public static void v(String tag, String message, Object... args) {
        log(Log.VERBOSE, tag, null, message, args);
    }

    public static void v(String tag, Throwable t, String message, Object... args) {
        log(Log.VERBOSE, tag, t, message, args);
    }

    public static void d(String tag, String message, Object... args) {
        log(Log.DEBUG, tag, null, message, args);
    }

    public static void d(String tag, Throwable t, String message, Object... args) {
        log(Log.DEBUG, tag, t, message, args);
    }

    public static void i(String tag, String message, Object... args) {
        log(Log.INFO, tag, null, message, args);
    }

    public static void i(String tag, Throwable t, String message, Object... args) {
        log(Log.INFO, tag, t, message, args);
    }

    public static void w(String tag, String message, Object... args) {
        log(Log.WARN, tag, null, message, args);
    }

    public static void w(String tag, Throwable t, String message, Object... args) {
        log(Log.WARN, tag, t, message, args);
    }

    public static void e(String tag, String message, Object... args) {
        log(Log.ERROR, tag, null, message, args);
    }

    public static void e(String tag, Throwable t, String message, Object... args) {
        log(Log.ERROR, tag, t, message, args);
    }

    public static void wtf(String tag, String message, Object... args) {
        log(Log.ASSERT, tag, null, message, args);
    }

    public static void wtf(String tag, Throwable t, String message, Object... args) {
        log(Log.ASSERT, tag, t, message, args);
    }

    private static void log(int priority, String tag, Throwable t, String message, Object... args) {
        // Returns before any formatting, so a call with no tree pays no String.format cost.
        if (TREES.isEmpty()) {
            return;
        }
        String text = message;
        // Formats only when arguments are given, so a message such as "100% done" with no args
        // passes through untouched instead of failing on the lone %.
        if (text != null && args != null && args.length > 0) {
            try {
                // Locale.US gives the same output on every device: "%.1f" with 2.5 yields "2.5",
                // never "2,5".
                text = String.format(Locale.US, text, args);
            } catch (RuntimeException badFormat) {
                // The arguments are not format arguments (e.g. an exception passed last).
            }
        }
        // The throwable goes to each tree separately; it is never formatted into the text.
        for (Tree tree : TREES) {
            tree.log(priority, tag, text, t);
        }
    }
}
