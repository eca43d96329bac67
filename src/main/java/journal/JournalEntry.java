package journal;

import com.google.common.collect.k0_2;

import org.joda.time.DateTime;

/**
 * A journal entry as the journal entry table stores it: its id, its position in the day, its text,
 * time, title, subtitle and link, and a JSON payload read into a map. {@link ContentRecord} holds
 * the values.
 */
public abstract class JournalEntry {

    public abstract String getId();

    public abstract int getPosition();

    /** Null when the stored text is empty. */
    public abstract String getText();

    /** Null when no time was stored. */
    public abstract DateTime getTimestamp();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getLink();

    public abstract k0_2<String, Object> getPayload();

    public static ContentRecord create(String id, int position, String text, DateTime timestamp, String title,
                                       String subtitle, String link, k0_2<String, Object> payload) {
        return new ContentRecord(id, position, text, timestamp, title, subtitle, link, payload);
    }
}
