// Stand-in for androidx.compose.ui.unit (Dp, TextUnit, Density, Constraints): sizes as values.
package androidx.compose.ui.unit

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    /** The shipped build's (obfuscated) name of value, as the decompiled composables read it. */
    val c: Float get() = value

    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun unaryMinus() = Dp(-value)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun div(other: Dp): Float = value / other.value
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    override fun toString() = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"

    companion object {
        val Hairline = Dp(0f)
        val Infinity = Dp(Float.POSITIVE_INFINITY)
        val Unspecified = Dp(Float.NaN)
    }
}

@Stable
inline val Int.dp: Dp get() = Dp(this.toFloat())

@Stable
inline val Double.dp: Dp get() = Dp(this.toFloat())

@Stable
inline val Float.dp: Dp get() = Dp(this)

val Dp.isUnspecified: Boolean get() = value.isNaN()

enum class TextUnitType { Unspecified, Sp, Em }

@Immutable
data class TextUnit(val value: Float, val type: TextUnitType) {
    val isSp: Boolean get() = type == TextUnitType.Sp
    val isEm: Boolean get() = type == TextUnitType.Em

    companion object {
        val Unspecified = TextUnit(Float.NaN, TextUnitType.Unspecified)
    }
}

val TextUnit.isUnspecified: Boolean get() = type == TextUnitType.Unspecified

@Stable
val Int.sp: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Sp)

@Stable
val Float.sp: TextUnit get() = TextUnit(this, TextUnitType.Sp)

@Stable
val Double.sp: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Sp)

@Stable
val Int.em: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Em)

@Stable
val Float.em: TextUnit get() = TextUnit(this, TextUnitType.Em)

@Stable
val Double.em: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Em)

/** Turns dp and sp into pixels for one screen density. */
interface Density {
    val density: Float
    val fontScale: Float

    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = Math.round(toPx())
    // Compose throws for a TextUnit that is not sp, but this stub multiplies any unit's value, so
    // em sizes pass and an unspecified size gives NaN.
    fun TextUnit.toPx(): Float = value * density * fontScale
    fun Int.toDp(): Dp = Dp(this / density)
    /** The shipped build's (obfuscated) name of Int.toDp, as the decompiled composables call it. */
    fun x(value: Int): Dp = Dp(value / density)
    fun Float.toDp(): Dp = Dp(this / density)
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}

/** Bounds a layout's size must keep to. */
@Immutable
data class Constraints(
    val minWidth: Int = 0,
    val maxWidth: Int = Infinity,
    val minHeight: Int = 0,
    val maxHeight: Int = Infinity,
) {
    val hasBoundedWidth: Boolean get() = maxWidth != Infinity
    val hasBoundedHeight: Boolean get() = maxHeight != Infinity

    companion object {
        const val Infinity = Int.MAX_VALUE
        /**
         * This stub does not check that sizes are non-negative or that min is at most max, while
         * Compose's Constraints throws for such bounds.
         */
        fun fixed(width: Int, height: Int) = Constraints(width, width, height, height)
    }
}

@Immutable
data class IntSize(val width: Int, val height: Int) {
    companion object {
        val Zero = IntSize(0, 0)
    }
}
