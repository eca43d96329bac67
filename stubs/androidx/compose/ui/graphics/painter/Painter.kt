// Stand-in for androidx.compose.ui.graphics.painter.Painter: what an Image or Icon shows.
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.geometry.Size

abstract class Painter {
    abstract val intrinsicSize: Size
}

/** A drawable resource as a Painter. */
class ResourcePainter(val id: Int, override val intrinsicSize: Size = Size.Zero) : Painter()
