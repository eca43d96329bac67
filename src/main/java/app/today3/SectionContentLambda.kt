/*
 * Inner composable body that renders FlatCard with the item's card config and the holder's
 * keywordResolver and current state. Its action callbacks route clicks and dismissals back through
 * the holder. It uses the same skip check on i and composer.i() as SectionComposeLambda.
 */
package app.today3

import feed2.FlatCardItem
import flatcard.FlatCard
import flatcard.FlatCardState

import n1.h_2

class SectionContentLambda(val data: FlatCardItem, val holder: ComposeSectionViewHolder) :
    Function2<h_2?, Int, Unit> {
    override fun invoke(composer: h_2?, i: Int) {
        val currentComposer: h_2 = composer!!
        if ((i and 11) != 2 || !currentComposer.i()) {
            val keywordResolver = holder.keywordResolver
            // Reads holder.state each time the body runs, so values set by updateState are picked
            // up.
            val state = holder.state.value as FlatCardState
            FlatCard(
                data.card,
                keywordResolver,
                state,
                PrimaryActionLambda(holder),
                SecondaryActionLambda(holder),
                currentComposer,
                72
            )
            return
        }
        currentComposer.F()
    }
}
