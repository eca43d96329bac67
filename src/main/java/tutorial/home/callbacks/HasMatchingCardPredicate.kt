/*
 * Feed item predicate for stacked editorial card-button items, optionally narrowed to the tutorial
 * step's card id.
 */
package tutorial.home.callbacks

import feed2.FeedItem
import feed2.TodayEditorialStackedCardButtonsItem
import tutorialsteps.BaseTutorialStep

internal class HasMatchingCardPredicate(private val criteria: BaseTutorialStep) : (FeedItem) -> Boolean {
    override fun invoke(baseItem: FeedItem): Boolean {
        if (baseItem !is TodayEditorialStackedCardButtonsItem) {
            return false
        }

        val filterId = criteria.cardId
        // A null or empty step card id accepts any stacked item; otherwise one of its button cards
        // must carry exactly that id.
        if (filterId.isNullOrEmpty()) {
            return true
        }

        return baseItem.buttons.cards.any { it.cardId == criteria.cardId }
    }
}
