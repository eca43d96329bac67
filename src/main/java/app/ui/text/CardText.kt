package app.ui.text

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle

/**
 * A banner line that fades in once visible: over [width] ms after [height] ms when [highlighted]
 * (animated), at once otherwise. [onClick] is told when the line has fully appeared.
 */
@Composable
fun CardText(
    text: String,
    style: TextStyle,
    height: Long,
    width: Long,
    highlighted: Boolean,
    visible: Boolean = true,
    onClick: () -> Unit
) {
    val shown = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { shown.value = true }
    val alpha = animateFloatAsState(
        targetValue = if (visible && shown.value) 1f else 0f,
        animationSpec = if (highlighted) tween(durationMillis = width.toInt(), delayMillis = height.toInt()) else snap(),
        finishedListener = { if (it == 1f) onClick() }
    )
    Text(text = text, style = style, modifier = Modifier.alpha(alpha.value))
}
