/*
 * Models home-feed entries as one of two immutable variants behind a shared marker interface, a
 * plain card or a card paired with top-image content, which callers tell apart by type.
 */
package app.home.content;

import co.sylavik.shared.ruleengine.data.HomeTopImageContent;

import feed2.FlatCardItem;

public interface HomeContentItem {
    final class TextHomeItem implements HomeContentItem {
        public final FlatCardItem cardItem;

        public TextHomeItem(FlatCardItem flatCardItem) {
            cardItem = flatCardItem;
        }
    }

    /**
     * Both values are stored as given, and neither constructor checks for null.
     */
    final class ImageHomeItem implements HomeContentItem {
        public final FlatCardItem cardItem;
        public final HomeTopImageContent imageContent;

        public ImageHomeItem(FlatCardItem flatCardItem, HomeTopImageContent homeTopImageContent) {
            cardItem = flatCardItem;
            imageContent = homeTopImageContent;
        }
    }
}
