package app.content.ref;

import org.joda.time.DateTime;

/**
 * A stored content entry as DispatchCallable 13 reads it back: its name, its value and its date
 * (null when the row has none).
 */
public final class ContentRef {
    public final String name;
    public final String value;
    public final DateTime date;

    public ContentRef(String name, String value, DateTime date) {
        this.name = name;
        this.value = value;
        this.date = date;
    }
}
