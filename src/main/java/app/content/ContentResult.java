package app.content;

import java.util.List;

/** Content items read for a skill level: how many, the text of the last one, and the items. */
public final class ContentResult {
    public final int count;
    public final String text;
    public final List items;

    public ContentResult(int count, String text, List items) {
        this.count = count;
        this.text = text;
        this.items = items;
    }
}
