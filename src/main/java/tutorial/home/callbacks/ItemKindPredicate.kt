/*
 * Feed item predicate that accepts only DailyPledgeItem entries.
 */
package tutorial.home.callbacks

import feed2.DailyPledgeItem
import feed2.FeedItem

internal object ItemKindPredicate : (FeedItem) -> Boolean {
    override fun invoke(baseItem: FeedItem): Boolean = baseItem is DailyPledgeItem
}
