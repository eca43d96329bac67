package app.ritual3;

import feed2.FeedItem;

import presenter.ScreenNamed;

/**
 * The ritual screen: shows a feed item, a title and a content text.
 */
public interface RitualScreen extends ScreenNamed {
    void bindFeedItem(FeedItem item);

    void bindTitle(String title);

    void bindContent(String content);
}
