/*
 * Feed item predicate that matches only CurrentRitualItem entries, whatever their contents.
 */
package tutorial.home.callbacks

import feed2.CurrentRitualItem
import feed2.FeedItem

internal object IsBaseItemPredicate : (FeedItem) -> Boolean {
    override fun invoke(baseItem: FeedItem): Boolean = baseItem is CurrentRitualItem
}
