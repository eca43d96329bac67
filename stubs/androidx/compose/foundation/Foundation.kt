// Stand-in for androidx.compose.foundation (background, border, clickable, Image, scrolling):
// modifiers keep their values; Image shows nothing.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.named
import androidx.compose.ui.unit.Dp

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class ExperimentalFoundationApi

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = named("background", color, shape)
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = named("background", brush, shape, alpha)
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = named("border", width, color, shape)

/** Interaction feedback (ripples); the stand-in shows none. */
interface Indication

fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit,
): Modifier = named("clickable", enabled, onClick)

fun Modifier.clickable(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit,
): Modifier = named("clickable", enabled, onClick)

@Stable
class ScrollState(initial: Int) {
    private val valueState = mutableIntStateOf(initial)
    val value: Int get() = valueState.intValue
    // No layout runs here to set this bound, so scrollTo clamps only at 0; Compose sets it from
    // the measured content.
    var maxValue: Int = Int.MAX_VALUE
        internal set

    suspend fun scrollTo(value: Int): Float {
        val old = valueState.intValue
        valueState.intValue = value.coerceIn(0, maxValue)
        return (valueState.intValue - old).toFloat()
    }

    suspend fun animateScrollTo(value: Int) {
        // Jumps at once; Compose animates the scroll.
        scrollTo(value)
    }
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier =
    named("verticalScroll", state, enabled)

fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier =
    named("horizontalScroll", state, enabled)

/**
 * Draws nothing; Compose paints the painter.
 */
@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
}

@Composable
fun Image(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
}
