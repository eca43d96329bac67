// Stand-in for androidx.compose.foundation.layout (Column, Row, Box, Spacer, Arrangement, the size
// and padding modifiers, window insets): the layouts run their content with their scope; nothing
// is measured or drawn.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.named
import androidx.compose.ui.unit.Dp

@Immutable
object Arrangement {
    @Stable
    interface Horizontal {
        val spacing: Dp get() = Dp(0f)
    }

    @Stable
    interface Vertical {
        val spacing: Dp get() = Dp(0f)
    }

    @Stable
    interface HorizontalOrVertical : Horizontal, Vertical {
        override val spacing: Dp get() = Dp(0f)
    }

    private class Named(val name: String, override val spacing: Dp = Dp(0f)) : HorizontalOrVertical {
        override fun toString() = "Arrangement#$name"
    }

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")

    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy", space)
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = Named("spacedBy", space)
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = Named("spacedBy", space)
}

@Stable
interface ColumnScope {
    /**
     * Any weight is kept here; Compose requires it to be greater than zero and throws otherwise.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = named("weight", weight, fill)
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = named("align", alignment)
}

@Stable
interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = named("weight", weight, fill)
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = named("align", alignment)
    fun Modifier.alignByBaseline(): Modifier = named("alignByBaseline")
}

@Stable
interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = named("align", alignment)
    fun Modifier.matchParentSize(): Modifier = named("matchParentSize")
}

private object ColumnScopeInstance : ColumnScope
private object RowScopeInstance : RowScope
private object BoxScopeInstance : BoxScope

@Composable
inline fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    columnScope().content()
}

@Composable
inline fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    rowScope().content()
}

@Composable
inline fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    boxScope().content()
}

@Composable
fun Box(modifier: Modifier) {
}

@Composable
fun Spacer(modifier: Modifier) {
}

@PublishedApi
internal fun columnScope(): ColumnScope = ColumnScopeInstance

@PublishedApi
internal fun rowScope(): RowScope = RowScopeInstance

@PublishedApi
internal fun boxScope(): BoxScope = BoxScopeInstance

/**
 * Compose's PaddingValues offers calculateTopPadding and layout-direction-aware
 * calculateLeftPadding and the like, not these four properties.
 */
@Immutable
interface PaddingValues {
    val start: Dp
    val top: Dp
    val end: Dp
    val bottom: Dp
}

private data class PaddingValuesImpl(override val start: Dp, override val top: Dp, override val end: Dp, override val bottom: Dp) : PaddingValues

fun PaddingValues(all: Dp): PaddingValues = PaddingValuesImpl(all, all, all, all)
fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): PaddingValues = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues =
    PaddingValuesImpl(start, top, end, bottom)

/**
 * None of these padding overloads checks the sign; Compose rejects negative padding with an
 * IllegalArgumentException.
 */
fun Modifier.padding(all: Dp): Modifier = named("padding", all, all, all, all)
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = named("padding", horizontal, vertical, horizontal, vertical)
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    named("padding", start, top, end, bottom)
fun Modifier.padding(paddingValues: PaddingValues): Modifier =
    named("padding", paddingValues.start, paddingValues.top, paddingValues.end, paddingValues.bottom)

fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = named("fillMaxWidth", fraction)
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = named("fillMaxHeight", fraction)
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = named("fillMaxSize", fraction)
fun Modifier.width(width: Dp): Modifier = named("width", width)
fun Modifier.height(height: Dp): Modifier = named("height", height)
fun Modifier.size(size: Dp): Modifier = named("size", size, size)
fun Modifier.size(width: Dp, height: Dp): Modifier = named("size", width, height)
fun Modifier.requiredSize(size: Dp): Modifier = named("requiredSize", size)
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = named("heightIn", min, max)
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = named("widthIn", min, max)
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier = named("defaultMinSize", minWidth, minHeight)
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false): Modifier = named("wrapContentSize", align)
fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally, unbounded: Boolean = false): Modifier = named("wrapContentWidth", align)
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically, unbounded: Boolean = false): Modifier = named("wrapContentHeight", align)
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = named("offset", x, y)
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier = named("aspectRatio", ratio)
fun Modifier.statusBarsPadding(): Modifier = named("statusBarsPadding")
fun Modifier.navigationBarsPadding(): Modifier = named("navigationBarsPadding")
fun Modifier.systemBarsPadding(): Modifier = named("systemBarsPadding")
fun Modifier.imePadding(): Modifier = named("imePadding")

/** Room the system bars take; the stand-in screen has none. */
interface WindowInsets {
    /** The inset at the top, in pixels: the host draws no system bars over the content, so 0. */
    fun getTop(density: androidx.compose.ui.unit.Density): Int = 0

    companion object
}

private object NoInsets : WindowInsets

/**
 * All three are one object reporting no room; Compose reports the real sizes of the bars.
 */
val WindowInsets.Companion.statusBars: WindowInsets get() = NoInsets
val WindowInsets.Companion.navigationBars: WindowInsets get() = NoInsets
val WindowInsets.Companion.systemBars: WindowInsets get() = NoInsets

fun Modifier.windowInsetsPadding(insets: WindowInsets): Modifier = named("windowInsetsPadding", insets)
