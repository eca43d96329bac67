/*
 * Holds a content fetcher and an item factory together so both can be passed as one value.
 */
package app.today.sections;

import feed2.ItemFactory;

public final class ContentBundle {

    public final ContentFetcher fetcher;
    public final ItemFactory provider;

    public ContentBundle(ContentFetcher contentFetcher, ItemFactory itemFactory) {
        fetcher = contentFetcher;
        provider = itemFactory;
    }
}
