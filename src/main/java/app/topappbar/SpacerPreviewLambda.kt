package app.topappbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * A composable lambda showing the [ColorPalette] with default padding values.
 */
internal val SpacerPreviewLambda: @Composable () -> Unit = {
    ColorPalette(PaddingValues())
}
