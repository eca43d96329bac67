package co.sylavik.app.ui.screen.main.today.viewholder.currentritual

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The colours of the ritual's progress indicator: the progress and the track under it. */
data class ProgressIndicatorColors(val indicator: Color, val track: Color)

val LocalProgressIndicatorColors = staticCompositionLocalOf { ProgressIndicatorColors(Color.Black, Color.LightGray) }

/**
 * The frame of the current ritual card: its content, full width, with the progress indicator
 * colours it is given.
 */
@Composable
fun ThemedScaffold(
    progressIndicatorColor: Color,
    progressIndicatorTrackColor: Color,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalProgressIndicatorColors provides ProgressIndicatorColors(progressIndicatorColor, progressIndicatorTrackColor)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            content()
        }
    }
}
