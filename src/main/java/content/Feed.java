package content;

import org.joda.time.DateTime;

import tn.ItemSource;

/**
 * A comment under a post: its id, text, author and time.
 */
public class Feed implements java.io.Serializable {

    public final String id;
    private final String text;
    private final ItemSource itemSource;
    private final DateTime createdAt;

    public Feed(String id, String text, ItemSource itemSource, DateTime createdAt) {
        if (id == null || text == null || itemSource == null || createdAt == null) {
            throw new NullPointerException("Null comment field");
        }
        this.id = id;
        this.text = text;
        this.itemSource = itemSource;
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public ItemSource getItemSource() {
        return itemSource;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public String id() {
        return id;
    }

    public String text() {
        return text;
    }

    /** The comment's author. */
    public ItemSource author() {
        return itemSource;
    }

    public DateTime createdAt() {
        return createdAt;
    }
}
