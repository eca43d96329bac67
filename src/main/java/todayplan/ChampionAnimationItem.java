/*
 * Feed item whose key is one fixed string shared by every instance.
 */
package todayplan;

import feed2.FeedItem;

public final class ChampionAnimationItem extends FeedItem {
    @Override
    public final String getKey() {
        return "ChampionAnimationItem";
    }
}
