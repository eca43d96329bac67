// Stand-in for androidx.compose.ui.graphics.drawscope (DrawScope, ContentDrawScope): the drawing
// area of a composable; the stand-ins draw nothing, so it only knows its size and takes the draw
// calls without painting.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

interface DrawScope : Density {
    val size: Size

    val center: Offset
        get() = Offset(size.width / 2f, size.height / 2f)

    fun drawRect(color: Color, topLeft: Offset = Offset(0f, 0f), size: Size = this.size, alpha: Float = 1f) {
    }

    fun drawCircle(color: Color, radius: Float = minOf(size.width, size.height) / 2f, center: Offset = this.center, alpha: Float = 1f) {
    }
}

interface ContentDrawScope : DrawScope {
    fun drawContent()
}
