package app.journal;

import org.joda.time.DateTime;

/**
 * A writing prompt shown among a journal day's items, in place of an entry.
 */
public final class JournalPrompt implements JournalItem {
    private final String id;
    private final DateTime date;
    private final String text;

    public JournalPrompt(String id, DateTime date, String text) {
        this.id = id;
        this.date = date;
        this.text = text;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public DateTime getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
