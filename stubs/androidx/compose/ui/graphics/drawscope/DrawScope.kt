// Stand-in for androidx.compose.ui.graphics.drawscope (DrawScope, ContentDrawScope): the drawing
// area of a composable; the stand-ins draw nothing, so it only knows its size.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

interface DrawScope : Density {
    val size: Size
}

interface ContentDrawScope : DrawScope {
    fun drawContent()
}
