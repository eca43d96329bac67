/*
 * Holds the eight values of one journal entry in final fields and returns each from the matching
 * JournalEntry getter; JournalEntry.create hands out instances of it. Two records are equal when
 * every field matches: position by value, the rest through Objects.equals, so a null field matches
 * only null. hashCode draws on the same eight fields, so equal records get equal hashes.
 */
package journal;

import com.google.common.collect.k0_2;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * The values of one journal entry row (see {@link JournalEntry#create}).
 */
public final class ContentRecord extends JournalEntry {
    public final String id;
    public final int position;
    public final String text;
    public final DateTime timestamp;
    public final String title;
    public final String subtitle;
    public final String link;
    public final k0_2<String, Object> payload;

    public ContentRecord(String id, int position, String text, DateTime timestamp, String title,
                         String subtitle, String link, k0_2<String, Object> payload) {
        this.id = id;
        this.position = position;
        this.text = text;
        this.timestamp = timestamp;
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
        this.payload = payload;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public DateTime getTimestamp() {
        return timestamp;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public k0_2<String, Object> getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also turns away null and any other JournalEntry subclass, so a
        // record can only equal another ContentRecord.
        if (!(o instanceof ContentRecord)) return false;
        ContentRecord that = (ContentRecord) o;
        return position == that.position && Objects.equals(id, that.id) && Objects.equals(text, that.text)
                && Objects.equals(timestamp, that.timestamp) && Objects.equals(title, that.title)
                && Objects.equals(subtitle, that.subtitle) && Objects.equals(link, that.link)
                && Objects.equals(payload, that.payload);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes position and combines all eight fields in declaration order; a null
        // field contributes 0.
        return Objects.hash(id, position, text, timestamp, title, subtitle, link, payload);
    }
}
