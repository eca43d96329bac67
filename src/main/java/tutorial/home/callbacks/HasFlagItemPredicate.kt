/*
 * Matches only today-plan feed items whose card reports hasFlag; every other feed item type is
 * rejected.
 */
package tutorial.home.callbacks

import feed2.FeedItem
import todayplan.TodayPlanItem

internal object HasFlagItemPredicate : (FeedItem) -> Boolean {
    override fun invoke(baseItem: FeedItem): Boolean =
        baseItem is TodayPlanItem && baseItem.card.hasFlag()
}
