package todaydata;

import feed2.FeedItem;

import java.util.List;

/**
 * One change to the Today list's data: set or clear the header row, or replace the items.
 * ItemFeed.applyUpdate turns it into the next data.
 */
public abstract class DataUpdate {

    /** Removes the header row. */
    public static final DataUpdate ClearHeader = new SetHeader(null);

    DataUpdate() {
    }

    /** Shows the given item as the header row, ahead of the items. */
    public static final class SetHeader extends DataUpdate {
        public final FeedItem header;

        public SetHeader(FeedItem header) {
            this.header = header;
        }
    }

    /** Replaces the items below the header. */
    public static final class SetItems extends DataUpdate {
        public final List<? extends FeedItem> items;

        public SetItems(List<? extends FeedItem> items) {
            this.items = items;
        }
    }
}
