package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis

/**
 * A shimmer's position, running from 0 to 1 every 1.2 s for as long as the caller is composed, so
 * the placeholders that read it pulse together.
 */
@Composable
fun rememberScrollOffset(): State<Float> {
    val offset = remember { mutableStateOf(0f) }
    LaunchedEffect(Unit) {
        while (true) {
            withFrameMillis { frameTime -> offset.value = (frameTime % 1200L) / 1200f }
        }
    }
    return offset
}
