// Stand-in for androidx.compose.ui.graphics (Color, Shape, Brush, ColorFilter, graphicsLayer):
// colours as packed ARGB values and shapes as plain values.
package androidx.compose.ui.graphics

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.named

@Immutable
@JvmInline
value class Color(val value: ULong) {
    val alpha: Float get() = ((toArgb() ushr 24) and 0xFF) / 255f
    val red: Float get() = ((toArgb() shr 16) and 0xFF) / 255f
    val green: Float get() = ((toArgb() shr 8) and 0xFF) / 255f
    val blue: Float get() = (toArgb() and 0xFF) / 255f
    val colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace
        get() = androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    override fun toString() = if (this == Unspecified) "Color.Unspecified" else "Color(#" + Integer.toHexString(toArgb()) + ")"

    companion object {
        val Black = Color(0xFF000000)
        val DarkGray = Color(0xFF444444)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val White = Color(0xFFFFFFFF)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00)
        val Cyan = Color(0xFF00FFFF)
        val Magenta = Color(0xFFFF00FF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x10UL)

        // The shipped build's names of companion members, as the app's decompiled files read them
        // through d2.v_2: d is the colour Material's light palette gives background and onError
        // (the theme passes d there), e the theme's error colour, b its pair in DlsColors (d
        // "dimmed", b "faded") and h a flat card's background when its config names none.
        val b = Black
        val d = White
        val e = Red
        val h = Transparent

        /** copy(alpha = alpha) as a packed value (the shipped static form of copy). */
        fun b(color: Color, alpha: Float): Long = color.copy(alpha = alpha).value.toLong()
    }
}

@Stable
fun Color(color: Long): Color = Color((color.toULong() and 0xFFFFFFFFUL) shl 32)

@Stable
fun Color(color: Int): Color = Color(color.toLong() and 0xFFFFFFFFL)

@Stable
fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha and 0xFF).toLong() shl 24) or ((red and 0xFF).toLong() shl 16) or ((green and 0xFF).toLong() shl 8) or (blue and 0xFF).toLong())

@Stable
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color =
    Color((red * 255 + 0.5f).toInt(), (green * 255 + 0.5f).toInt(), (blue * 255 + 0.5f).toInt(), (alpha * 255 + 0.5f).toInt())

@Stable
fun Color.toArgb(): Int = (value shr 32).toInt()

val Color.isSpecified: Boolean get() = this != Color.Unspecified

/** This colour drawn over background. */
@Stable
fun Color.compositeOver(background: Color): Color {
    val fg = alpha
    val bg = background.alpha
    val a = fg + bg * (1f - fg)
    if (a == 0f) return Color.Transparent
    fun mix(f: Float, b: Float) = (f * fg + b * bg * (1f - fg)) / a
    return Color(mix(red, background.red), mix(green, background.green), mix(blue, background.blue), a)
}

@Immutable
interface Shape

val RectangleShape: Shape = object : Shape {
    override fun toString() = "RectangleShape"
}

@Immutable
abstract class Brush {
    companion object {
        /** A top-to-bottom gradient through the colours in order. */
        fun verticalGradient(colors: List<Color>): Brush = LinearGradient(colors, vertical = true)
    }
}

@Immutable
class LinearGradient(val colors: List<Color>, val vertical: Boolean) : Brush()

@Immutable
class SolidColor(val value: Color) : Brush()

@Immutable
class ColorFilter private constructor(val color: Color) {
    companion object {
        fun tint(color: Color, blendMode: BlendMode = BlendMode.SrcIn): ColorFilter = ColorFilter(color)
    }
}

enum class BlendMode { SrcIn, SrcOver, Multiply }

/** The layer values a composable is drawn with. */
interface GraphicsLayerScope {
    var alpha: Float
    var scaleX: Float
    var scaleY: Float
    var translationX: Float
    var translationY: Float
    var rotationZ: Float
    var clip: Boolean
    var shape: Shape
}

private class LayerValues : GraphicsLayerScope {
    override var alpha = 1f
    override var scaleX = 1f
    override var scaleY = 1f
    override var translationX = 0f
    override var translationY = 0f
    override var rotationZ = 0f
    override var clip = false
    override var shape: Shape = RectangleShape
}

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier =
    named("graphicsLayer", LayerValues().apply(block))

fun Modifier.graphicsLayer(
    alpha: Float = 1f,
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    translationX: Float = 0f,
    translationY: Float = 0f,
): Modifier = named("graphicsLayer", alpha, scaleX, scaleY, translationX, translationY)
