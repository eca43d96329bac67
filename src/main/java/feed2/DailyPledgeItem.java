/*
 * Feed item carrying one pledge ContentItem, keyed and hashed by that pledge.
 */
package feed2;

import java.util.Objects;

import content.ContentItem;

public final class DailyPledgeItem extends FeedItem {
    public final ContentItem pledge;

    public DailyPledgeItem(ContentItem pledge) {
        this.pledge = pledge;
    }

    /**
     * The key is "DailyPledge_" plus the pledge id, and both getKey and hashCode dereference
     * pledge, so it must be non-null.
     */
    @Override
    public final String getKey() {
        return "DailyPledge_" + pledge.getId();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DailyPledgeItem)) return false;
        if (!super.equals(o)) return false;
        DailyPledgeItem that = (DailyPledgeItem) o;
        return Objects.equals(pledge, that.pledge);
    }

    @Override
    public final int hashCode() {
        return pledge.hashCode();
    }
}
