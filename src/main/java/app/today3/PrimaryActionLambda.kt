/*
 * Click callback that FlatCard receives as its primary action; it forwards the card config to the
 * holder listener's onFlatCardClicked.
 */
package app.today3

import co.sylavik.shared.ruleengine.data.FlatCardConfig

class PrimaryActionLambda(val holder: ComposeSectionViewHolder) :
    Function1<FlatCardConfig, Unit> {
    override fun invoke(config: FlatCardConfig) {
        holder.listener.onFlatCardClicked(config)
    }
}
