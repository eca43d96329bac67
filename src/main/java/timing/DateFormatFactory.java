package timing;

/**
 * Makes the date formatters the repositories use.
 */
public final class DateFormatFactory {
    private DateFormatFactory() {
    }

    public static DateFormatter create(String pattern) {
        return new DateFormatter(pattern);
    }
}
