package flatcard

import co.sylavik.shared.ruleengine.data.FlatCardConfig
import n1.h_2
import text.TextFormatter

/**
 * A Today flat card in the composer-taking form its decompiled caller (app.today3.
 * SectionContentLambda) uses: the config's texts, resolved for keywords, in the card's state, with
 * its primary and secondary actions handed the config. Content in this form is kept by the
 * ComposeView stand-in but not composed (no composer of this form exists), so nothing is laid out.
 */
fun FlatCard(
    config: FlatCardConfig,
    keywordResolver: TextFormatter,
    state: FlatCardState,
    onPrimaryAction: Function1<FlatCardConfig, Unit>,
    onSecondaryAction: Function1<FlatCardConfig, Unit>,
    composer: h_2,
    changed: Int
) {
}
