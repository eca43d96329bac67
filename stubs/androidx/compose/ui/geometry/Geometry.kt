// Stand-in for androidx.compose.ui.geometry (Offset, Size).
package androidx.compose.ui.geometry

import androidx.compose.runtime.Immutable

/**
 * Plain data classes; Compose packs each into one Long.
 */
@Immutable
data class Offset(val x: Float, val y: Float) {
    operator fun plus(other: Offset) = Offset(x + other.x, y + other.y)
    operator fun minus(other: Offset) = Offset(x - other.x, y - other.y)

    companion object {
        val Zero = Offset(0f, 0f)
    }
}

@Immutable
data class Size(val width: Float, val height: Float) {
    val minDimension: Float get() = minOf(width, height)

    companion object {
        val Zero = Size(0f, 0f)
    }
}
