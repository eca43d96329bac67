// Stand-in for androidx.compose.ui.layout (ContentScale, coordinates and placement callbacks,
// custom layout types): values and modifiers; nothing is placed, so position callbacks never run.
package androidx.compose.ui.layout

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.named
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/**
 * Layout types and modifiers only hold values: ContentScale computes no scale factor, and the
 * onGloballyPositioned, onPlaced and layout blocks are recorded but never called, unlike in
 * Compose.
 */
@Stable
interface ContentScale {
    companion object {
        private class Named(val name: String) : ContentScale {
            override fun toString() = name
        }

        val Crop: ContentScale = Named("Crop")
        val Fit: ContentScale = Named("Fit")
        val FillBounds: ContentScale = Named("FillBounds")
        val FillWidth: ContentScale = Named("FillWidth")
        val FillHeight: ContentScale = Named("FillHeight")
        val Inside: ContentScale = Named("Inside")
        val None: ContentScale = Named("None")
    }
}

interface LayoutCoordinates {
    val size: androidx.compose.ui.unit.IntSize
    val isAttached: Boolean
    fun localToRoot(relativeToLocal: Offset): Offset
}

fun LayoutCoordinates.positionInRoot(): Offset = localToRoot(Offset.Zero)

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
    named("onGloballyPositioned", onGloballyPositioned)

fun Modifier.onPlaced(onPlaced: (LayoutCoordinates) -> Unit): Modifier = named("onPlaced", onPlaced)

fun Modifier.layoutId(layoutId: Any): Modifier = named("layoutId", layoutId)

open class AlignmentLine internal constructor() {
    companion object {
        /** The value of an alignment line that the measured content does not have. */
        const val Unspecified: Int = Int.MIN_VALUE
    }
}

class HorizontalAlignmentLine : AlignmentLine()

val FirstBaseline: HorizontalAlignmentLine = HorizontalAlignmentLine()
val LastBaseline: HorizontalAlignmentLine = HorizontalAlignmentLine()

abstract class Placeable {
    var width: Int = 0
        protected set
    var height: Int = 0
        protected set

    abstract operator fun get(alignmentLine: AlignmentLine): Int

    abstract class PlacementScope {
        abstract fun Placeable.place(x: Int, y: Int, zIndex: Float = 0f)
        abstract fun Placeable.placeRelative(x: Int, y: Int, zIndex: Float = 0f)
    }
}

interface Measurable {
    fun measure(constraints: Constraints): Placeable
}

interface MeasureResult {
    val width: Int
    val height: Int
    val alignmentLines: Map<AlignmentLine, Int>
    fun placeChildren()
}

interface MeasureScope : Density {
    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int> = emptyMap(),
        placementBlock: Placeable.PlacementScope.() -> Unit,
    ): MeasureResult
}

fun Modifier.layout(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier = named("layout", measure)
