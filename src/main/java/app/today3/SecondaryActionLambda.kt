/*
 * Dismiss callback that FlatCard receives as its secondary action; it forwards the card config to
 * the holder listener's onFlatCardDismissed.
 */
package app.today3

import co.sylavik.shared.ruleengine.data.FlatCardConfig

class SecondaryActionLambda(val holder: ComposeSectionViewHolder) :
    Function1<FlatCardConfig, Unit> {
    override fun invoke(config: FlatCardConfig) {
        holder.listener.onFlatCardDismissed(config)
    }
}
