// Stand-in for androidx.compose.ui.draw (clip, alpha, drawWithCache): modifiers keep their values;
// nothing is drawn.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.named
import androidx.compose.ui.unit.Density

/**
 * Each modifier only records its arguments: nothing clips, fades or draws, and drawWithCache never
 * runs its cache block.
 */
fun Modifier.clip(shape: Shape): Modifier = named("clip", shape)
fun Modifier.alpha(alpha: Float): Modifier = named("alpha", alpha)
fun Modifier.rotate(degrees: Float): Modifier = named("rotate", degrees)
fun Modifier.scale(scale: Float): Modifier = named("scale", scale)
fun Modifier.shadow(elevation: androidx.compose.ui.unit.Dp, shape: Shape = androidx.compose.ui.graphics.RectangleShape, clip: Boolean = false): Modifier =
    named("shadow", elevation, shape, clip)

/** What a cached draw block draws with. */
class DrawResult internal constructor(internal val block: ContentDrawScope.() -> Unit)

class CacheDrawScope internal constructor(override val density: Float, override val fontScale: Float, val size: Size) : Density {
    fun onDrawWithContent(block: ContentDrawScope.() -> Unit): DrawResult = DrawResult(block)
    fun onDrawBehind(block: ContentDrawScope.() -> Unit): DrawResult = DrawResult(block)
}

fun Modifier.drawWithCache(onBuildDrawCache: CacheDrawScope.() -> DrawResult): Modifier = named("drawWithCache", onBuildDrawCache)
fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit): Modifier = named("drawWithContent", onDraw)
