/*
 * Holds one immutable comment, and the constructor rejects a null in any of its four fields, so
 * every getter returns non-null. Each field has two readers that return the same value: getX and a
 * short name, with author returning the item source.
 */
package content;

import org.joda.time.DateTime;

import tn.FeedUser;

/**
 * A comment under a post: its id, text, author and time.
 */
public class FeedComment implements java.io.Serializable {

    public final String id;
    private final String text;
    private final FeedUser itemSource;
    private final DateTime createdAt;

    public FeedComment(String id, String text, FeedUser itemSource, DateTime createdAt) {
        // A single null field fails the whole construction with NullPointerException before any
        // field is set.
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

    public FeedUser getItemSource() {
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
    public FeedUser author() {
        return itemSource;
    }

    public DateTime createdAt() {
        return createdAt;
    }
}
