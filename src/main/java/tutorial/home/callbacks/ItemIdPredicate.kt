/*
 * Matches numbered full-bleed editorial feed items whose number equals the given value; other item
 * types never match.
 */
package tutorial.home.callbacks

import feed2.FeedItem
import feed2.TodayEditorialNumberedFullBleedItem

internal class ItemIdPredicate(private val itemId: Int) : (FeedItem) -> Boolean {
    override fun invoke(baseItem: FeedItem): Boolean {
        return baseItem is TodayEditorialNumberedFullBleedItem && baseItem.number == itemId
    }
}
