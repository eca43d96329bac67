package flatcard

import androidx.compose.ui.graphics.Color
import n1.h_2

/** A flat card's frame: its corner radius, its content padding and its elevation, in dp. */
data class FlatCardStyle(val cornerRadius: Int, val padding: Int, val elevation: Int)

/**
 * The frame of a Today flat card in the composer-taking form its decompiled caller
 * (app.today3.SectionComposeLambda) uses: the card's colours (background, title, subtitle, the
 * positive and negative actions and their backgrounds) and style around its content, which is
 * composed in the same composer. The Compose stand-in lays out no frame, so only the content is
 * composed.
 */
fun FlatCardContainer(
    backgroundColor: Color,
    titleColor: Color,
    subtitleColor: Color,
    positiveActionColor: Color,
    positiveActionBackgroundColor: Color,
    negativeActionColor: Color,
    negativeActionBackgroundColor: Color,
    style: FlatCardStyle,
    content: Function2<h_2?, Int, Unit>,
    composer: h_2,
    changed: Int
) {
    content.invoke(composer, changed shr 24)
}
