package util;

import android.graphics.Color;

/** Argument and state checks that fail fast with the caller's message. */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static <T> T checkNotNullFormatted(T reference, String format, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(format, args));
        }
        return reference;
    }

    public static void checkArgument(boolean expression, String format, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(args.length == 0 ? format : String.format(format, args));
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Whether both conditions hold. */
    public static boolean check(boolean first, boolean second) {
        return first && second;
    }

    /** A mandatory value is set: not null and, for text, not empty. */
    public static void checkMandatory(String message, Object value) {
        if (value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0)) {
            throw new IllegalStateException(message);
        }
    }

    /** The named value is a colour that Color.parseColor reads. */
    public static void checkColor(String name, String value) {
        try {
            Color.parseColor(value);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(name + " is not a valid color: " + value, e);
        }
    }
}
