package todaycards;

import co.sylavik.shared.data.CardContent;

/**
 * A today card that opens a piece of content once the content has loaded.
 */
public final class ContentCardItem {
    public final CardContent content;

    public ContentCardItem(CardContent content) {
        this.content = content;
    }
}
