package itemfeed;

import feed2.FeedItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import todaydata.DataUpdate;

/**
 * The data behind the Today list: an optional header row at adapter position 0, then the items.
 * It does not change; applyUpdate returns the next data.
 */
public final class ItemFeed {
    public final FeedItem header;
    public final List<FeedItem> items;

    public ItemFeed() {
        this(null, Collections.emptyList());
    }

    public ItemFeed(FeedItem header, List<FeedItem> items) {
        this.header = header;
        this.items = items;
    }

    public boolean hasHeader() {
        return header != null;
    }

    /** The item at an adapter position, counting the header row; null outside the list. */
    public FeedItem getItem(int position) {
        if (hasHeader()) {
            if (position == 0) {
                return header;
            }
            position--;
        }
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public ItemFeed applyUpdate(DataUpdate update) {
        if (update instanceof DataUpdate.SetHeader) {
            return new ItemFeed(((DataUpdate.SetHeader) update).header, items);
        }
        if (update instanceof DataUpdate.SetItems) {
            return new ItemFeed(header, Collections.unmodifiableList(new ArrayList<FeedItem>(((DataUpdate.SetItems) update).items)));
        }
        throw new IllegalArgumentException("Unknown update " + update);
    }
}
