package co.sylavik.shared.feature.common.feed.domain.model;

import java.util.List;

/**
 * One page of a feed: its items, the cursor the next page starts from, and the count the page was
 * loaded with.
 */
public abstract class FeedPage {

    public abstract int getCount();

    public abstract String getCursor();

    public abstract List getItems();
}
