/*
 * Adds one challenge group's row to a lazy list: invoking it with a LazyListScope emits one item
 * per group entry. An entry that is a SoldeRexEntryModel becomes a fixed-width challenge card
 * whose tap passes that entry to the handlers' challengeItemClickCallback. Any other entry becomes
 * a grey block of the same width whose opacity follows scrollOffset.
 */
package app.sydetor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import challenge.components.ChallengeCard
import co.sylavik.app.R
import solderex.ChallengeGroup
import solderex.SoldeRexEntryModel

/**
 * The row of one challenge group: a card per challenge, which opens it when tapped, and a pulsing
 * grey card for each placeholder still loading.
 */
class ChallengeGroupAction(
    private val challenge: ChallengeGroup,
    private val scrollOffset: State<Float>,
    private val actions: SydeTorHandlers
) : (LazyListScope) -> Unit {

    /**
     * Being a function of LazyListScope, this object can be passed wherever the list builder takes
     * a block that adds items.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(challenge.getEntries()) { item ->
            if (item is SoldeRexEntryModel) {
                ChallengeCard(
                    modifier = Modifier.width(CARD_WIDTH),
                    label = null,
                    imageUrl = item.getImage(),
                    title = item.getTitle(),
                    isExternal = false,
                    onClick = { actions.challengeItemClickCallback(item) }
                )
            } else {
                // A pulse from 40 % to full opacity, all placeholders in step.
                Box(
                    modifier = Modifier
                        .width(CARD_WIDTH)
                        .height(230.dp)
                        .alpha(0.4f + 0.6f * scrollOffset.value)
                        .background(colorResource(id = R.color.silver_two))
                )
            }
        }
    }

    private companion object {
        /**
         * Shared by cards and placeholders, so a loading slot takes the same width as the card
         * that later replaces it.
         */
        val CARD_WIDTH = 240.dp
    }
}
