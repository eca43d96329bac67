/*
 * Outer composable body set on the ComposeSectionViewHolder's view. It works out the card colours
 * from the FlatCardConfig through parseOrDefault, with fallbacks from app colour resources or a
 * fixed default, and passes them to FlatCardContainer. The inner content is a SectionContentLambda
 * with the same item and holder.
 */
package app.today3

import co.sylavik.app.R
import co.sylavik.shared.ruleengine.data.FlatCardConfig
import colorutil.parseOrDefault

import feed2.FlatCardItem
import flatcard.FlatCardContainer
import flatcard.FlatCardStyle

import n1.h_2

class SectionComposeLambda(val data: FlatCardItem, val holder: ComposeSectionViewHolder) :
    Function2<h_2?, Int, Unit> {
    override fun invoke(composer: h_2?, i: Int) {
        val currentComposer: h_2 = composer!!
        // The body runs unless i masked with 11 equals 2 and composer.i() returns true. For i = 3
        // the mask gives 3, so the body runs; in the skipped case only composer.F() is called.
        if ((i and 11) != 2 || !currentComposer.i()) {
            val flatCardConfig: FlatCardConfig = data.card
            val backgroundColor = parseOrDefault(d2.v_2.h, flatCardConfig.backgroundColor)
            val titleColor = parseOrDefault(d2.v_2(w2.b_2.a(R.color.dark_pink_five, currentComposer)), flatCardConfig.titleColor)
            val subtitleColor = d2.v_2(w2.b_2.a(R.color.flat_card_subtitle, currentComposer))
            val positiveActionColor = parseOrDefault(d2.v_2(w2.b_2.a(R.color.dark_pink_five, currentComposer)), flatCardConfig.positiveActionColor)
            // The negative action falls back to the subtitle colour, while the title and positive
            // action fall back to dark_pink_five.
            val negativeActionColor = parseOrDefault(subtitleColor, flatCardConfig.negativeActionColor)
            // backgroundColor is passed in three argument positions, so those parts share the card
            // background.
            FlatCardContainer(
                backgroundColor,
                titleColor,
                subtitleColor,
                positiveActionColor,
                backgroundColor,
                negativeActionColor,
                backgroundColor, FlatCardStyle(24, 8, 0),
                u1.b_2.b(currentComposer, -324901320, SectionContentLambda(data, holder)),
                currentComposer,
                113246208
            )
            return
        }
        currentComposer.F()
    }
}
