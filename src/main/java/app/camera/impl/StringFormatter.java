package app.camera.impl;

/** Joins a message and a value, as error messages are built. */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** "negative size: " and -1 give "negative size: -1". */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String format(String prefix, Object value) {
        return concat(prefix, value);
    }
}
