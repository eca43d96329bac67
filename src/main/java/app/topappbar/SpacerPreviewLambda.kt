package app.topappbar

import androidx.compose.foundation.layout.PaddingValues
import n1.h_2

/**
 * A composable lambda showing the [ColorPalette] with default padding values (in the composer-taking
 * form ColorPalette is written in).
 */
internal object SpacerPreviewLambda : (h_2, Int) -> Unit {
    override fun invoke(composer: h_2, changed: Int) {
        ColorPalette(PaddingValues(), composer, 0)
    }
}
