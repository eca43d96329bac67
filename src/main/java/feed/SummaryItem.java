package feed;

import feed2.FeedItem;

/**
 * The Today feed's summary row; the Today screen replaces the feed's first one with a new one
 * (TodayView.replaceItem).
 */
public abstract class SummaryItem extends FeedItem {
}
