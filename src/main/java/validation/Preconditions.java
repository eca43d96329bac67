/*
 * The checks return normally, handing back the checked value where they take one, or they throw.
 * Most overloads and aliases delegate to a few core methods (checkNotNull, checkNotEmpty,
 * checkArgument, checkState and checkColor), so a change to one of those reaches every caller of
 * its aliases. Messages that take arguments are built by format, which falls back rather than
 * throwing on a bad template. Emptiness is judged by isEmpty, and colours are matched against
 * COLOR. logFailure only writes to the log and throws nothing.
 */
package validation;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;

import co.sylavik.shared.Ln;

/**
 * The checks that models run in validate(): a null value throws NullPointerException, a wrong
 * argument or an empty or malformed value IllegalArgumentException, a wrong state
 * IllegalStateException. Messages may hold %s (or %d) for the given arguments.
 */
public final class Preconditions {
    /** #RGB, #RRGGBB or #AARRGGBB. */
    private static final Pattern COLOR = Pattern.compile("#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})");

    private Preconditions() {
    }

    /**
     * With a null template, null args or no args, the template goes through String.valueOf, so a
     * null template becomes "null" and a %s in it stays unexpanded.
     */
    public static String format(String template, Object... args) {
        if (template == null || args == null || args.length == 0) {
            return String.valueOf(template);
        }
        try {
            return String.format(template, args);
        } catch (RuntimeException badFormat) {
            StringBuilder text = new StringBuilder(template).append(" [");
            for (int i = 0; i < args.length; i++) {
                text.append(i == 0 ? "" : ", ").append(args[i]);
            }
            return text.append(']').toString();
        }
    }

    /** Logs the message of a failed check before the caller throws it. */
    public static void logFailure(String message) {
        // The message is passed as the argument of a "%s" template, not as the template itself.
        Ln.e("Preconditions", "%s", message);
    }

    /**
     * This helper backs checkNotEmpty. Only text, collections, maps and object arrays can count as
     * empty; null and every other type, including primitive arrays such as int[], give false.
     */
    static boolean isEmpty(Object value) {
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value instanceof Object[]) {
            return ((Object[]) value).length == 0;
        }
        return false;
    }

    // ---- null ----

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * A call with only a String message resolves to this overload rather than the varargs one, so
     * the text is used as is and any %s in it stays literal. A null message becomes "null".
     */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String template, Object... args) {
        if (reference == null) {
            throw new NullPointerException(format(template, args));
        }
        return reference;
    }

    public static <T> T checkNotNullFormat(T reference, String template, Object... args) {
        return checkNotNull(reference, template, args);
    }

    public static <T> T checkNotNullWithTemplate(T reference, String template, Object... args) {
        return checkNotNull(reference, template, args);
    }

    public static <T> T checkNotNullMessageFirst(String message, T reference) {
        return checkNotNull(reference, message);
    }

    public static <T> T requireNonNull(T reference, String message) {
        return checkNotNull(reference, message);
    }

    public static <T> T checkRequired(T reference) {
        return checkNotNull(reference);
    }

    /** The field named name must be set. */
    public static <T> T checkFieldNotNull(String name, T value) {
        // The message is the name followed by "==null", for example "title==null".
        return checkNotNull(value, name + "==null");
    }

    public static <T> T checkValue(String name, T value) {
        return checkNotNull(value, name + "==null");
    }

    // ---- empty ----

    public static <T> T checkNotEmpty(T value) {
        return checkNotEmpty("value is empty or null", value);
    }

    /** The value must be set and not empty (text, collection, map or array). */
    public static <T> T checkNotEmpty(String message, T value) {
        // The null check runs first, so null throws NullPointerException and an empty value throws
        // IllegalArgumentException, both with the same message.
        checkNotNull(value, message);
        if (isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static <T> T requireNotEmpty(String message, T value) {
        return checkNotEmpty(message, value);
    }

    public static <T> T checkNotNullOrEmpty(String message, T value) {
        return checkNotEmpty(message, value);
    }

    public static <T> T requireNonEmpty(T value) {
        return checkNotEmpty(value);
    }

    public static String checkString(String value) {
        return checkNotEmpty(value);
    }

    public static <T> T checkFieldNotEmpty(T value, String name) {
        return checkNotEmpty(name + " is empty or null", value);
    }

    public static <T> T requireText(T value, String name) {
        return checkNotEmpty(name + " is empty or null", value);
    }

    /** No two items may give the same property, the one named name. */
    public static <T, R> void checkUnique(Collection<T> items, Function<T, R> property, String name) {
        // A null collection passes without any check, and an empty one passes as well.
        if (items == null) {
            return;
        }
        Set<R> seen = new HashSet<>();
        for (T item : items) {
            R value = property.apply(item);
            // HashSet.add returns false for a value already seen, so the first repeat throws. For
            // example, items whose titles are a, b, a, checked with the name "title", fail with
            // "duplicated title 'a'". A second null property also counts as a duplicate.
            if (!seen.add(value)) {
                throw new IllegalArgumentException(format("duplicated %s '%s'", name, value));
            }
        }
    }

    // ---- arguments and state ----

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * As with checkNotNull, a lone String message lands here and is never formatted.
     */
    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, args));
        }
    }

    public static void checkFormattedArgument(boolean expression, String template, Object... args) {
        checkArgument(expression, template, args);
    }

    public static void checkArgumentFormat(boolean expression, String template, Object... args) {
        checkArgument(expression, template, args);
    }

    public static void checkArgumentWithFormat(boolean expression, String template, Object... args) {
        checkArgument(expression, template, args);
    }

    public static void checkCondition(boolean expression) {
        checkArgument(expression);
    }

    public static void checkCondition(boolean expression, String message) {
        checkArgument(expression, message);
    }

    public static void require(boolean expression, String message) {
        checkArgument(expression, message);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * A lone String message lands on this overload, so it is used unformatted, and a null message
     * reads "null".
     */
    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalStateException(format(template, args));
        }
    }

    // ---- colours ----

    public static boolean isColor(String value) {
        // matches() tests the whole string, so "#12345" (five digits), "red" or a value with
        // trailing spaces fails, while "#fff" and "#80FF0000" pass.
        return value != null && COLOR.matcher(value).matches();
    }

    /** The field named name must hold a colour like #RRGGBB. */
    public static String checkColor(String name, String value) {
        // Null fails with NullPointerException before the pattern is tried, so only a non-null
        // value that is malformed gets the IllegalArgumentException.
        checkNotNull(value, name + "==null");
        if (!isColor(value)) {
            throw new IllegalArgumentException(name + " is not a color: " + value);
        }
        return value;
    }

    public static String checkValidColor(String name, String value) {
        return checkColor(name, value);
    }

    /** Like checkColor, where null is allowed. */
    public static String checkOptionalColor(String name, String value) {
        return value == null ? null : checkColor(name, value);
    }
}
