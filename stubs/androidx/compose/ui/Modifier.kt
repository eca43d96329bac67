// Stand-in for androidx.compose.ui.Modifier and Alignment (Compose UI, not served for Android):
// a chain of modifier elements that the stand-in composables accept; nothing is drawn.
package androidx.compose.ui

import androidx.compose.runtime.Stable

/**
 * Modifiers chain as in Compose but only hold values; nothing measures or draws.
 */
@Stable
interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun any(predicate: (Element) -> Boolean): Boolean
    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else CombinedModifier(this, other)

    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    companion object : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override fun any(predicate: (Element) -> Boolean): Boolean = false
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = outer.any(predicate) || inner.any(predicate)
}

/** One modifier with the name and values it was made from. */
data class NamedModifier(val name: String, val values: List<Any?>) : Modifier.Element

fun Modifier.named(name: String, vararg values: Any?): Modifier = this then NamedModifier(name, values.toList())

/**
 * The factory runs at once, not when Compose materializes the modifier.
 */
fun Modifier.composed(factory: Modifier.() -> Modifier): Modifier = this then Modifier.factory()

@Stable
fun interface Alignment {
    fun align(size: Int, space: Int): Int

    @Stable
    fun interface Horizontal {
        fun align(size: Int, space: Int): Int
    }

    @Stable
    fun interface Vertical {
        fun align(size: Int, space: Int): Int
    }

    companion object {
        private fun bias(b: Float) = Alignment { size, space -> ((space - size) / 2f * (1 + b)).toInt() }
        /**
         * One axis only, so TopStart, CenterStart and BottomStart match; Compose's alignment
         * places both axes and mirrors for right-to-left layouts.
         */
        val TopStart: Alignment = bias(-1f)
        val TopCenter: Alignment = bias(0f)
        val TopEnd: Alignment = bias(1f)
        val CenterStart: Alignment = bias(-1f)
        val Center: Alignment = bias(0f)
        val CenterEnd: Alignment = bias(1f)
        val BottomStart: Alignment = bias(-1f)
        val BottomCenter: Alignment = bias(0f)
        val BottomEnd: Alignment = bias(1f)
        val Top: Vertical = Vertical { _, _ -> 0 }
        val CenterVertically: Vertical = Vertical { size, space -> (space - size) / 2 }
        val Bottom: Vertical = Vertical { size, space -> space - size }
        val Start: Horizontal = Horizontal { _, _ -> 0 }
        val CenterHorizontally: Horizontal = Horizontal { size, space -> (space - size) / 2 }
        val End: Horizontal = Horizontal { size, space -> space - size }
    }
}
