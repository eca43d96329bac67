package text;

/**
 * Joins texts with a separator: start gives a builder holding the first text and the separator, ready for the next
 * part (ReminderDialog builds its reminder dates so, app.inappmessage.BackgroundLoadTask a skill level id with its
 * source).
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static StringBuilder start(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }
}
